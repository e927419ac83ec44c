// Stand-in of NeoForge's PayloadRegistrar: binds payload types to their codec and handlers, per direction.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Network;

public class PayloadRegistrar {
    /**
     * The version never reaches Network.register, so no channel version is checked, unlike
     * NeoForge.
     */
    private final String version;
    private final HandlerThread thread;

    public PayloadRegistrar(String version) {
        this(version, HandlerThread.MAIN);
    }

    private PayloadRegistrar(String version, HandlerThread thread) {
        this.version = version;
        this.thread = thread;
    }

    /**
     * The chosen thread is kept but never passed on; NeoForge runs NETWORK handlers off the main
     * thread.
     */
    public PayloadRegistrar executesOn(HandlerThread thread) { return new PayloadRegistrar(version, thread); }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Network.register(type, codec, PacketFlow.SERVERBOUND, handler);
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Network.register(type, codec, PacketFlow.CLIENTBOUND, handler);
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Network.register(type, codec, PacketFlow.SERVERBOUND, handler);
        Network.register(type, codec, PacketFlow.CLIENTBOUND, handler);
        return this;
    }
}
