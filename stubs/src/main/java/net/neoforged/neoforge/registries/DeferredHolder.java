// Stand-in of NeoForge's DeferredHolder: a registry entry that binds when its registry fires.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private Holder<R> bound;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /**
     * Only DeferredRegister binds this; NeoForge's holder can also look itself up in the registry
     * on first access.
     */
    void bind(Holder<R> holder) { this.bound = holder; }

    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        if (bound == null) throw new NullPointerException("Trying to access unbound value: " + key.location());
        return (T) bound.value();
    }

    @Override public R value() { return get(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public String toString() { return "DeferredHolder{" + key.location() + "}"; }
}
