package com.obtelor.dragonights.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Sends a single charge value as a fixed four-byte int.
 */
public record SyncDragonightChargePacket(int charge) implements CustomPacketPayload {
    /**
     * Both sides must register the same id, and no other payload may use it.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dragonights", "dragonight_type");

    public static final CustomPacketPayload.Type<SyncDragonightChargePacket> TYPE = new CustomPacketPayload.Type<>(ID);

    /**
     * Pairs the instance encoder with the static decoder. The two must read and write in the same
     * order.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncDragonightChargePacket> STREAM_CODEC = StreamCodec.ofMember(
            SyncDragonightChargePacket::encode, SyncDragonightChargePacket::decode);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private void encode(FriendlyByteBuf buf) {
        buf.writeInt(charge);
    }

    public static SyncDragonightChargePacket decode(FriendlyByteBuf buf) {
        return new SyncDragonightChargePacket(buf.readInt());
    }
}
