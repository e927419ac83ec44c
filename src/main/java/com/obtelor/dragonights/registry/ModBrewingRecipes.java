/*
 * Registers two-step brewing chains for three shard types, taking the builder from the
 * registration event.
 */
package com.obtelor.dragonights.registry;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

public class ModBrewingRecipes {
    public static void registerBrewingRecipes(RegisterBrewingRecipesEvent event) {
        // Mixes must be added to this builder while the event is being handled, because the
        // builder comes from the event.
        PotionBrewing.Builder builder = event.getBuilder();

        // A thick potion plus a lefonti shard brews the base potion, and redstone on that result
        // brews the long version.
        builder.addMix(Potions.THICK, ModItems.LEFONTI_SHARD.get(), ModPotions.LEFONTI_CRYSTALLIZATION);
        builder.addMix(ModPotions.LEFONTI_CRYSTALLIZATION, Items.REDSTONE, ModPotions.LONG_LEFONTI_CRYSTALLIZATION);

        // Same two-step chain for the corrupted lefonti shard.
        builder.addMix(Potions.THICK, ModItems.CORRUPTED_LEFONTI_SHARD.get(), ModPotions.CORRUPTED_LEFONTI_CRYSTALLIZATION);
        builder.addMix(ModPotions.CORRUPTED_LEFONTI_CRYSTALLIZATION, Items.REDSTONE, ModPotions.LONG_CORRUPTED_LEFONTI_CRYSTALLIZATION);

        // Same two-step chain for the fusite shard.
        builder.addMix(Potions.THICK, ModItems.FUSITE_SHARD.get(), ModPotions.FUSITE_CRYSTALLIZATION);
        builder.addMix(ModPotions.FUSITE_CRYSTALLIZATION, Items.REDSTONE, ModPotions.LONG_FUSITE_CRYSTALLIZATION);
    }
}
