/*
 * Handles corrupted Lefonti crystallization, which turns a player with no dragonight type into
 * type 12. On each tick where DragoniteAbility.canActivate allows it, a server player may gain a
 * point on a counter kept under DragonightsData. When the counter reaches 100, the type is set to
 * 12 and synced to the client, the dragonight advancement is granted, and the effect removes
 * itself. A player who already has a nonzero type loses the effect on the next allowed tick.
 */
package com.obtelor.dragonights.effects;

import com.obtelor.dragonights.abilities.DragoniteAbility;
import com.obtelor.dragonights.network.SyncDragonightTypePacket;
import com.obtelor.dragonights.registry.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.network.PacketDistributor;

public class CorruptedLefontiCrystallizationEffect extends MobEffect {

    /**
     * This counter name belongs to this crystallization only, so its progress is kept apart from
     * the Fusite and Lefonti counters. The type tag is shared with them.
     */
    private static final String TAG_CRYSTALLIZATION = "CorruptedLefontiCrystallization";
    private static final String TAG_DRAGONIGHT_TYPE = "DragonightType";
    private static final String SUBTAG = "DragonightsData";

    public CorruptedLefontiCrystallizationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {

        if (entity instanceof ServerPlayer player) {
            BlockPos pos = player.blockPosition();

            // When activation is refused, the tick does nothing and returns true, so the effect
            // stays and progress pauses.
            if (!DragoniteAbility.canActivate(level, pos, null, "effect", player)) {
                return true;
            }

            // A missing compound or entry reads as 0, so a new player starts with no type and no
            // progress.
            CompoundTag data = player.getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
            int type = data.getInt(TAG_DRAGONIGHT_TYPE).orElse(0);
            int crystallization = data.getInt(TAG_CRYSTALLIZATION).orElse(0);

            // The roll succeeds 1% of the time, and it runs every tick. Reaching 100 therefore
            // takes about 100 × 100 = 10,000 ticks on average, roughly 500 seconds at 20 ticks per
            // second.
            if (player.getRandom().nextFloat() < 0.01f) {
                crystallization++;
                data.putInt(TAG_CRYSTALLIZATION, crystallization);
                player.getPersistentData().put(SUBTAG, data);
            }

            // Only a player with no type is converted, and >= also covers a counter already above
            // 100.
            if (crystallization >= 100 && type == 0) {

                data.putInt(TAG_DRAGONIGHT_TYPE, 12);
                player.getPersistentData().put(SUBTAG, data);
                PacketDistributor.sendToPlayer(player, new SyncDragonightTypePacket(12));

                if (!level.isClientSide()) {
                    ResourceLocation advId = ResourceLocation.tryParse("dragonights:dragonights/dragonight");
                    if (advId != null) {
                        // Finds the advancement with this id among all loaded advancements and
                        // awards each criterion not yet done, which completes it. Nothing is
                        // awarded if no advancement has that id.
                        player.getServer().getAdvancements().getAllAdvancements().stream().filter(adv -> adv.id().equals(advId)).forEach(adv -> {
                            player.getAdvancements().getOrStartProgress(adv).getRemainingCriteria().forEach(criterion -> player.getAdvancements().award(adv, criterion));
                        });
                    }
                }
            }

            // Here type is the value read at the start of the tick, so on the converting tick the
            // counter decides the outcome. For example, a counter that rolls from 99 to 100
            // converts the player and, being exactly 100, falls through to removal.
            if (crystallization != 100 && type == 0) {
                // Each tick has a 0.5% chance of giving 100 ticks (5 seconds) of nausea at this
                // effect's amplifier.
                if (player.getRandom().nextFloat() < 0.005f) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 100, amplifier));
                }
                return true;
            }

            // Reached when the player already has a type or has just crystallized. Removing the
            // effect and returning false ends it.
            player.removeEffect(ModEffects.CORRUPTED_LEFONTI_CRYSTALLIZATION_EFFECT);

            return false;
        }
        // Entities that are not players carry the effect with no result.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }

}
