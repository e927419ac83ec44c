// Stand-in of NeoForge's RegisterDataMapTypesEvent (mod bus).
package net.neoforged.neoforge.registries.datamaps;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterDataMapTypesEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, DataMapType<?, ?>> types = new LinkedHashMap<>();

    public <R, T> void register(DataMapType<R, T> type) {
        if (types.containsKey(type.id())) throw new IllegalArgumentException("Tried to register data map type " + type.id() + " twice");
        types.put(type.id(), type);
    }

    public Map<ResourceLocation, DataMapType<?, ?>> getTypes() { return types; }
}
