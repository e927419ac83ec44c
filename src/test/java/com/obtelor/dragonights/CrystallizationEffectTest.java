/*
 * Checks that a crystallization effect turns a type-0 player into that effect's Dragonight type
 * once its counter completes, and that a player who already has a type loses the effect
 * immediately. The type is read from the server player's persistent DragonightsData tag and from
 * the client-side provider, so syncing is covered too. The dragonight advancement must also be
 * granted.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.registry.ModEffects;
import com.obtelor.dragonights.variables.DragonightsPlayerDataProvider;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

class CrystallizationEffectTest {
    /**
     * Adds an empty DragonightsData compound when none is stored, then reads it back as an
     * Optional. The orElseThrow therefore only fails if the put did not take.
     */
    private static CompoundTag data(ServerPlayer player) {
        if (player.getPersistentData().getCompound("DragonightsData").isEmpty()) player.getPersistentData().put("DragonightsData", new CompoundTag());
        return player.getPersistentData().getCompound("DragonightsData").orElseThrow();
    }

    /**
     * Resets the player to type 0 and presets the counter to 99, one short of the hundred named in
     * the test. It then applies a long effect and ticks in 10-tick steps, up to 3000 ticks, until
     * the effect is gone.
     */
    private static void crystallize(Holder<MobEffect> effect, String counter, int type) {
        ServerPlayer player = TestGame.player();
        TestGame.command("/dragonights type set 0");
        data(player).putInt(counter, 99);
        player.addEffect(new MobEffectInstance(effect, 20000, 0));
        for (int i = 0; i < 300 && player.hasEffect(effect); i++) TestGame.tick(10);
        assertFalse(player.hasEffect(effect));
        assertEquals(type, data(player).getInt("DragonightType").orElseThrow());
        assertEquals(type, DragonightsPlayerDataProvider.get(Minecraft.getInstance().player).getType());
        AdvancementHolder dragonight = player.getServer().getAdvancements().get(ResourceLocation.parse("dragonights:dragonights/dragonight"));
        assertTrue(player.getAdvancements().getOrStartProgress(dragonight).isDone());
        // Removes the preset counter so it does not carry over into later calls or tests in the
        // same game.
        data(player).remove(counter);
    }

    @Test
    void aTypeZeroPlayerBecomesTheEffectsTypeAtOneHundred() {
        TestGame.game();
        crystallize(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT, "LefontiCrystallization", 1);
    }

    @Test
    void eachCrystallizationGivesItsOwnType() {
        TestGame.game();
        crystallize(ModEffects.FUSITE_CRYSTALLIZATION_EFFECT, "FusiteCrystallization", 2);
        // Running both in sequence works because the helper resets the type to 0 first, even after
        // the first call gave type 2.
        crystallize(ModEffects.CORRUPTED_LEFONTI_CRYSTALLIZATION_EFFECT, "CorruptedLefontiCrystallization", 12);
    }

    @Test
    void aPlayerWhoAlreadyHasATypeLosesTheEffectAtOnce() {
        TestGame.game();
        ServerPlayer player = TestGame.player();
        TestGame.command("/dragonights type set 2");
        player.addEffect(new MobEffectInstance(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT, 3600, 0));
        // A single tick is all the effect is allowed before it must be gone and the existing type
        // 2 left unchanged.
        TestGame.tick(1);
        assertFalse(player.hasEffect(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT));
        assertEquals(2, data(player).getInt("DragonightType").orElseThrow());
    }
}
