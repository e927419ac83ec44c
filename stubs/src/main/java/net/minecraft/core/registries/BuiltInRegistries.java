// Stand-in of Minecraft's built-in registries, plus a lookup of every registry by its key.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    private static final Map<ResourceLocation, Registry<?>> BY_KEY = new LinkedHashMap<>();

    public static final Registry<Block> BLOCK = make(Registries.BLOCK);
    public static final Registry<Fluid> FLUID = make(Registries.FLUID);
    public static final Registry<Item> ITEM = make(Registries.ITEM);
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
    public static final Registry<Potion> POTION = make(Registries.POTION);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final Registry<MenuType<?>> MENU = make(Registries.MENU);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE);
    /** Biomes are data-driven in the game; the stand-in keeps them in one registry filled at server start. */
    public static final Registry<Biome> BIOME = make(Registries.BIOME);

    public static <T> Registry<T> make(ResourceKey<? extends Registry<T>> key) {
        Registry<T> r = new Registry<>(key);
        BY_KEY.put(key.location(), r);
        return r;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        Registry<T> r = (Registry<T>) BY_KEY.get(key.location());
        if (r == null) throw new IllegalArgumentException("No registry " + key.location());
        return r;
    }

    public static Iterable<Registry<?>> all() { return BY_KEY.values(); }
}
