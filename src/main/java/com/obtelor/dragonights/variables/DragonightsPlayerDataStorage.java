/*
 * Keeps a player's Dragonights type in their persistent data under the "DragonightsData" compound
 * and tells their client about it. Login, respawn and dimension change each send the stored type,
 * or 0 if none is stored, to that player in a sync packet. On a death clone, the type and the
 * lefonti crystallization value are copied from the old player to the new one, so both survive
 * death.
 */
package com.obtelor.dragonights.variables;

import com.obtelor.dragonights.network.SyncDragonightTypePacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber
public class DragonightsPlayerDataStorage {

    private static final String TAG_DRAGONIGHT_TYPE = "DragonightType";
    private static final String TAG_LEFONTI_CRYSTALLIZATION = "LefontiCrystallization";
    private static final String SUBTAG = "DragonightsData";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return; // skip clients
        syncType(player);
    }

    /**
     * Respawning and changing dimension give the client a new player, which has to learn the type
     * again.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) syncType(player);
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) syncType(player);
    }

    /**
     * Only reads: a missing compound or key yields 0, and nothing is written back.
     */
    private static void syncType(ServerPlayer player) {
        CompoundTag data = player.getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
        int type = data.getInt(TAG_DRAGONIGHT_TYPE).orElse(0); // default 0

        // Sync the stored type to the player's client
        PacketDistributor.sendToPlayer(player, new SyncDragonightTypePacket(type));
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone event) {
        // Only clones caused by death copy values; any other clone returns here.
        if (!event.isWasDeath()) return;

        CompoundTag originalData = event.getOriginal().getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());
        CompoundTag newData = event.getEntity().getPersistentData().getCompound(SUBTAG).orElse(new CompoundTag());

        // Missing values are written as 0, so after a death the new player always holds both keys.
        newData.putInt(TAG_DRAGONIGHT_TYPE, originalData.getInt(TAG_DRAGONIGHT_TYPE).orElse(0));
        newData.putInt(TAG_LEFONTI_CRYSTALLIZATION, originalData.getInt(TAG_LEFONTI_CRYSTALLIZATION).orElse(0));

        // Putting the compound back is needed when orElse above created a new one, because that
        // tag isn't attached to the player yet.
        event.getEntity().getPersistentData().put(SUBTAG, newData);
    }
}
