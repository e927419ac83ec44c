// Stand-in of NeoForge's ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import standin.Network;

public final class ClientPacketDistributor {
    private ClientPacketDistributor() {}

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Network.send(PacketFlow.SERVERBOUND, null, payload);
        for (CustomPacketPayload p : payloads) Network.send(PacketFlow.SERVERBOUND, null, p);
    }
}
