/*
 * Handles Lefonti crystallization, which turns a player with no dragonight type into type 1. On
 * each tick where DragoniteAbility.canActivate allows it, a server player may add a point to a
 * Lefonti counter kept under DragonightsData. When the counter reaches 100, the type is set to 1
 * and synced to the client, the dragonight advancement is granted, and the effect removes itself.
 * A player who already has a nonzero type loses the effect on the next allowed tick.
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

public class LefontiCrystallizationEffect extends MobEffect {

    /**
     * This counter is separate from the Fusite and corrupted Lefonti counters, while the type tag
     * is shared with them and with the command.
     */
    private static final String TAG_CRYSTALLIZATION = "LefontiCrystallization";
    private static final String TAG_DRAGONIGHT_TYPE = "DragonightType";
    private static final String SUBTAG = "DragonightsData";

    public LefontiCrystallizationEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {

        if (entity instanceof ServerPlayer player) {
            BlockPos pos = player.blockPosition();

            // If activation is refused, the effect stays and no progress is made this tick.
            if (!DragoniteAbility.canActivate(level, pos, null, "effect", player)) {
                return true;
            }

            // A missing compound or entry defaults to 0, meaning no type and no progress.
            CompoundTag data = player.getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
            int type = data.getInt(TAG_DRAGONIGHT_TYPE).orElse(0);
            int crystallization = data.getInt(TAG_CRYSTALLIZATION).orElse(0);

            // The roll succeeds 1% of the time and runs every tick, so reaching 100 averages about
            // 10,000 ticks, roughly 500 seconds at 20 ticks per second.
            if (player.getRandom().nextFloat() < 0.01f) {
                crystallization++;
                // Saved immediately so the next tick reads the updated counter.
                data.putInt(TAG_CRYSTALLIZATION, crystallization);
                player.getPersistentData().put(SUBTAG, data);
            }

            // Only a player with stored type 0 is converted, and >= also covers a counter above
            // 100.
            if (crystallization >= 100 && type == 0) {

                data.putInt(TAG_DRAGONIGHT_TYPE, 1);
                player.getPersistentData().put(SUBTAG, data);
                PacketDistributor.sendToPlayer(player, new SyncDragonightTypePacket(1));

                if (!level.isClientSide()) {
                    ResourceLocation advId = ResourceLocation.tryParse("dragonights:dragonights/dragonight");
                    if (advId != null) {
                        // Completes the advancement with this id by awarding each of its remaining
                        // criteria. Nothing happens if no loaded advancement matches.
                        player.getServer().getAdvancements().getAllAdvancements().stream().filter(adv -> adv.id().equals(advId)).forEach(adv -> {
                            player.getAdvancements().getOrStartProgress(adv).getRemainingCriteria().forEach(criterion -> player.getAdvancements().award(adv, criterion));
                        });
                    }
                }
            }

            // Here type still holds the value read at the start of the tick. So when a counter
            // rolls from 99 to 100, the player converts and, since the counter equals 100, the
            // code falls through to removal.
            if (crystallization != 100 && type == 0) {
                // Each tick has a 0.5% chance of giving 100 ticks (5 seconds) of nausea at this
                // effect's amplifier.
                if (player.getRandom().nextFloat() < 0.005f) {
                    player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 100, amplifier));
                }
                return true;
            }

            // Reached when the player already has a type or has just crystallized. The removal and
            // the false return end the effect.
            player.removeEffect(ModEffects.LEFONTI_CRYSTALLIZATION_EFFECT);

            return false;
        }
        // Entities that are not players keep the effect without any result.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int tickCount, int amplifier) {
        return true;
    }

}
