// Stand-in of Minecraft's vanilla potions (those the mod brews from).
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Potions {
    private Potions() {}

    public static final Holder<Potion> WATER = register("water");
    public static final Holder<Potion> THICK = register("thick");

    private static Holder<Potion> register(String name) {
        return BuiltInRegistries.POTION.register(ResourceLocation.withDefaultNamespace(name), new Potion(name));
    }
}
