// Stand-in of Minecraft's StateDefinition: the properties of a block and its canonical states.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    private StateDefinition(O owner, Map<String, Property<?>> properties) {
        this.owner = owner;
        this.propertiesByName = properties;
    }

    public Property<?> getProperty(String name) { return propertiesByName.get(name); }

    /**
     * Keeps the order the properties were added in; Minecraft sorts them by name.
     */
    public Collection<Property<?>> getProperties() { return Collections.unmodifiableCollection(propertiesByName.values()); }

    public O getOwner() { return owner; }

    /** The state with every property at its first possible value. */
    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : propertiesByName.values()) values.put(p, p.getPossibleValues().get(0));
        return (S) state(values);
    }

    /** The one canonical state for these values. */
    BlockState state(Map<Property<?>, Comparable<?>> values) {
        // States are built on first request, whereas Minecraft creates every combination when the
        // definition is made.
        return states.computeIfAbsent(values, v -> new BlockState((Block) owner, this, Collections.unmodifiableMap(new LinkedHashMap<>(v))));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                if (properties.containsKey(p.getName())) throw new IllegalArgumentException(owner + " has duplicate property " + p.getName());
                properties.put(p.getName(), p);
            }
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
