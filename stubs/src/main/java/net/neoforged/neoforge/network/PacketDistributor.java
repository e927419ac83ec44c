// Stand-in of NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Network;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.send(PacketFlow.CLIENTBOUND, player, payload);
        for (CustomPacketPayload p : payloads) Network.send(PacketFlow.CLIENTBOUND, player, p);
    }

    /** The older client-to-server entry point (the current one is ClientPacketDistributor.sendToServer). */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.send(PacketFlow.SERVERBOUND, null, payload);
        for (CustomPacketPayload p : payloads) Network.send(PacketFlow.SERVERBOUND, null, p);
    }
}
