/*
 * Carries one int, the dragonight type, as a custom network payload, written as four bytes by
 * encode and read back by decode under the namespace dragonights.
 */
package com.obtelor.dragonights.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Sends the player's dragonight type as a fixed four-byte int.
 */
public record SyncDragonightTypePacket(int dragonightType) implements CustomPacketPayload {
    /**
     * Identifies the payload, and must be the same on both sides.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dragonights", "dragonight_type");

    public static final CustomPacketPayload.Type<SyncDragonightTypePacket> TYPE = new CustomPacketPayload.Type<>(ID);

    /**
     * ofMember pairs the instance encoder with the static decoder; the read must match the single
     * writeInt exactly, or the remaining bytes will be read at the wrong offset.
     */
    public static final StreamCodec<FriendlyByteBuf, SyncDragonightTypePacket> STREAM_CODEC = StreamCodec.ofMember(
            SyncDragonightTypePacket::encode, SyncDragonightTypePacket::decode);

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private void encode(FriendlyByteBuf buf) {
        // FriendlyByteBuf writes the int big-endian, always four bytes, with negative values
        // included.
        buf.writeInt(dragonightType);
    }

    public static SyncDragonightTypePacket decode(FriendlyByteBuf buf) {
        return new SyncDragonightTypePacket(buf.readInt());
    }
}
