// Stand-in of Minecraft's ServerAdvancementManager: advancements read from data/<ns>/advancement/**.json.
package net.minecraft.server;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * Filled only by add here; Minecraft loads advancement JSON on reload.
     */
    public void add(AdvancementHolder holder) { advancements.put(holder.id(), holder); }
    public Collection<AdvancementHolder> getAllAdvancements() { return Collections.unmodifiableCollection(advancements.values()); }
    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
