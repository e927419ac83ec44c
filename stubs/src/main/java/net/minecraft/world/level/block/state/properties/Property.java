// Stand-in of Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() { return name; }

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    public Optional<T> getValue(String valueName) {
        return getPossibleValues().stream().filter(v -> getName(v).equals(valueName)).findFirst();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property<?> p && p.getClass() == getClass() && p.name.equals(name) && p.clazz == clazz
                && p.getPossibleValues().equals(getPossibleValues());
    }

    @Override public int hashCode() { return 31 * name.hashCode() + getPossibleValues().hashCode(); }
    @Override public String toString() { return name; }
}
