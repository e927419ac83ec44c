// Stand-in of the game's connection: payloads go through their StreamCodec into bytes and back, then to the handler registered for that direction.
package standin;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class Network {
    private Network() {}

    private record Registration(StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {}

    private static final Map<PacketFlow, Map<ResourceLocation, Registration>> REGISTERED = new HashMap<>();

    public static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
                                                             PacketFlow flow, IPayloadHandler<T> handler) {
        Map<ResourceLocation, Registration> map = REGISTERED.computeIfAbsent(flow, f -> new HashMap<>());
        if (map.containsKey(type.id())) throw new IllegalStateException("Payload " + type.id() + " is already registered for " + flow);
        map.put(type.id(), new Registration(codec, handler));
    }

    public static boolean isRegistered(ResourceLocation id, PacketFlow flow) {
        return REGISTERED.getOrDefault(flow, Map.of()).containsKey(id);
    }

    /** Sends a payload: to the client of the given server player, or (serverbound) from the client to the server. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(PacketFlow flow, ServerPlayer to, CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        Registration reg = REGISTERED.getOrDefault(flow, Map.of()).get(id);
        if (reg == null) throw new UnsupportedOperationException("Payload " + id + " is not registered to be sent " + flow);
        Game game = Game.get();
        Player receiver;
        Connection connection;
        if (flow == PacketFlow.CLIENTBOUND) {
            if (game.client() == null || game.client().serverPlayer() != to) return;
            receiver = Minecraft.getInstance().player;
            connection = to.connection;
        } else {
            ServerPlayer sp = game.client() == null ? null : game.client().serverPlayer();
            if (sp == null) throw new IllegalStateException("Not connected to a server");
            receiver = sp;
            connection = sp.connection;
        }
        // Unlike a real connection, the payload is encoded and decoded through one in-memory
        // buffer on the calling thread, so the handler gets the copy rebuilt by the codec straight
        // away.
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.BUILTIN);
        ((StreamCodec) reg.codec()).encode(buf, payload);
        CustomPacketPayload received = (CustomPacketPayload) ((StreamCodec) reg.codec()).decode(buf);
        IPayloadContext context = new IPayloadContext() {
            @Override public Player player() { return receiver; }
            @Override public PacketFlow flow() { return flow; }
            @Override public Connection connection() { return connection; }

            // Runs the task at once on the calling thread and returns a failed future if it
            // throws, where NeoForge hands the task to the receiving side's main-thread executor.
            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                try {
                    task.run();
                    return CompletableFuture.completedFuture(null);
                } catch (RuntimeException e) {
                    return CompletableFuture.failedFuture(e);
                }
            }
        };
        ((IPayloadHandler) reg.handler()).handle(received, context);
    }
}
