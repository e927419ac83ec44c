// Stand-in of Minecraft's sound events (the ones the mod and the stand-in play).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    private SoundEvents() {}

    public static final SoundEvent ENDERMAN_SCREAM = register("entity.enderman.scream");
    public static final SoundEvent ENDERMAN_AMBIENT = register("entity.enderman.ambient");
    public static final SoundEvent MOSS_PLACE = register("block.moss.place");
    public static final SoundEvent ROOTS_PLACE = register("block.roots.place");
    public static final SoundEvent VINE_PLACE = register("block.vine.place");
    public static final SoundEvent BONE_MEAL_USE = register("item.bone_meal.use");
    public static final SoundEvent AXE_WAX_OFF = register("item.axe.wax_off");
    public static final SoundEvent HONEYCOMB_WAX_ON = register("item.honeycomb.wax_on");
    public static final SoundEvent STONE_PLACE = register("block.stone.place");
    public static final SoundEvent AMETHYST_BLOCK_PLACE = register("block.amethyst_block.place");
    public static final SoundEvent GRASS_PLACE = register("block.grass.place");
    public static final SoundEvent METAL_PLACE = register("block.metal.place");
    public static final SoundEvent WIND_CHARGE_BURST = register("entity.wind_charge.wind_burst");
    public static final SoundEvent AMBIENT_UNDERWATER_EXIT = register("ambient.underwater.exit");
    public static final SoundEvent FIRECHARGE_USE = register("item.firecharge.use");
    public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register("item.armor.equip_diamond"));

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        SoundEvent s = SoundEvent.createVariableRangeEvent(id);
        BuiltInRegistries.SOUND_EVENT.register(id, s);
        return s;
    }
}
