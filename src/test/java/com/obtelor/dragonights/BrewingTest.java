/*
 * Checks the brewing recipes known to the server's PotionBrewing. A thick potion plus each kind's
 * shard gives that kind's crystallization potion, and redstone turns that potion into its long
 * form. A wrong base or ingredient gives no result.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;

class BrewingTest {
    /**
     * Looks up a potion by its id and wraps it in the holder type that mix takes.
     */
    private static Holder<Potion> potion(String id) {
        return BuiltInRegistries.POTION.wrapAsHolder(BuiltInRegistries.POTION.getValue(ResourceLocation.parse(id)));
    }

    /**
     * Names the result by its registry path, or by "nothing" when mix finds no recipe, so results
     * compare as plain strings.
     */
    private static String brew(PotionBrewing brewing, Holder<Potion> from, String ingredient) {
        return brewing.mix(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(ingredient)), from)
                .map(h -> BuiltInRegistries.POTION.getKey(h.value()).getPath()).orElse("nothing");
    }

    @Test
    void thickPotionAndAShardGiveTheCrystallizationPotionAndRedstoneTheLongOne() {
        PotionBrewing brewing = TestGame.game().server().potionBrewing();
        for (String kind : new String[]{"lefonti", "corrupted_lefonti", "fusite"}) {
            assertEquals(kind + "_crystallization", brew(brewing, Potions.THICK, "dragonights:" + kind + "_shard"));
            assertEquals("long_" + kind + "_crystallization", brew(brewing, potion("dragonights:" + kind + "_crystallization"), "minecraft:redstone"));
        }
        // Water with a shard and a thick potion with redstone both find no recipe.
        assertEquals("nothing", brew(brewing, Potions.WATER, "dragonights:lefonti_shard"));
        assertEquals(Optional.empty(), brewing.mix(Items.REDSTONE, Potions.THICK));
    }
}
