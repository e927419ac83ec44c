// Stand-in of Minecraft's TagKey. Members come from data/<ns>/tags/<registry>/<path>.json files, read by standin.DataPacks.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private static final Map<String, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    /** Loaded members of each tag, by "registry|tag" name; empty until data packs load. */
    private static final Map<String, Set<ResourceLocation>> MEMBERS = new ConcurrentHashMap<>();

    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return (TagKey<T>) VALUES.computeIfAbsent(registry.location() + "|" + location, k -> new TagKey<>(registry, location));
    }

    public ResourceKey<? extends Registry<T>> registry() { return registry; }
    public ResourceLocation location() { return location; }

    /** Whether the element with this id is a member of the tag. */
    public boolean contains(ResourceLocation id) {
        Set<ResourceLocation> members = MEMBERS.get(registry.location() + "|" + location);
        return id != null && members != null && members.contains(id);
    }

    public static void bind(ResourceLocation registryName, ResourceLocation tag, Set<ResourceLocation> members) {
        MEMBERS.put(registryName + "|" + tag, members);
    }

    public static void clearAll() { MEMBERS.clear(); }

    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
