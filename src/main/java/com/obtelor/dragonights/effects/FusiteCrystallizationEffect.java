/*
 * Handles Fusite crystallization, which turns a player with no dragonight type into type 2. On
 * each tick where DragoniteAbility.canActivate allows it, a server player may gain a point on a
 * Fusite counter kept under DragonightsData. At 100 points the type is set to 2 and synced to the
 * client, the dragonight advancement is granted, and the effect removes itself. A player who
 * already has a nonzero type loses the effect on the next allowed tick.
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

public class FusiteCrystallizationEffect extends MobEffect {

    /**
     * Only this effect uses this counter name, so Fusite progress is tracked separately. The type
     * tag is shared with the other crystallizations and the command.
     */
    private static final String TAG_CRYSTALLIZATION = "FusiteCrystallization";
    private static final String TAG_DRAGONIGHT_TYPE = "DragonightType";
    private static final String SUBTAG = "DragonightsData";

    public FusiteCrystallizationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {

        if (entity instanceof ServerPlayer player) {
            BlockPos pos = player.blockPosition();

            // A refused activation leaves the effect running and the counter unchanged for this
            // tick.
            if (!DragoniteAbility.canActivate(level, pos, null, "effect", player)) {
                return true;
            }

            // A missing compound or entry reads as 0, meaning no type and no progress.
            CompoundTag data = player.getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
            int type = data.getInt(TAG_DRAGONIGHT_TYPE).orElse(0);
            int crystallization = data.getInt(TAG_CRYSTALLIZATION).orElse(0);

            // The roll succeeds 1% of the time, every tick, so 100 points take about 10,000 ticks
            // on average, roughly 500 seconds at 20 ticks per second.
            if (player.getRandom().nextFloat() < 0.01f) {
                crystallization++;
                // Stored right away so the counter carries over to the next tick.
                data.putInt(TAG_CRYSTALLIZATION, crystallization);
                player.getPersistentData().put(SUBTAG, data);
            }

            // Converts only a player whose stored type is 0, and >= also covers a counter above
            // 100.
            if (crystallization >= 100 && type == 0) {

                data.putInt(TAG_DRAGONIGHT_TYPE, 2);
                player.getPersistentData().put(SUBTAG, data);
                PacketDistributor.sendToPlayer(player, new SyncDragonightTypePacket(2));

                if (!level.isClientSide()) {
                    ResourceLocation advId = ResourceLocation.tryParse("dragonights:dragonights/dragonight");
                    if (advId != null) {
                        // Awards every criterion still missing on the advancement with this id,
                        // which completes it. Nothing happens if no loaded advancement has that
                        // id.
                        player.getServer().getAdvancements().getAllAdvancements().stream().filter(adv -> adv.id().equals(advId)).forEach(adv -> {
                            player.getAdvancements().getOrStartProgress(adv).getRemainingCriteria().forEach(criterion -> player.getAdvancements().award(adv, criterion));
                        });
                    }
                }
            }

            // Here type is the value read before conversion, so on the converting tick only the
            // counter matters. For example, a counter moving from 99 to 100 converts the player
            // and then, being exactly 100, reaches removal.
            if (crystallization != 100 && type == 0) {
                // Each tick has a 0.5% chance of giving 100 ticks of nausea at this effect's
                // amplifier.
                if (player.getRandom().nextFloat() < 0.005f) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 100, amplifier));
                }
                return true;
            }

            // Reached when the player already has a type or has just crystallized. The removal and
            // the false return end the effect.
            player.removeEffect(ModEffects.FUSITE_CRYSTALLIZATION_EFFECT);

            return false;
        }
        // For entities that are not players, the effect persists without doing anything.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }

}
