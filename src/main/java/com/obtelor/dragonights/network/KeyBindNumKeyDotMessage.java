/*
 * Carries a key event for the numpad-dot binding from client to server and acts on it there.
 * STREAM_CODEC serialises the record's two ints, and registerMessage hands the type, the codec and
 * handleData to the mod's network setup during common setup. On receipt, handleData defers
 * pressAction to the server thread, and pressAction runs the key-released procedure when the event
 * type is 1.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.procedures.KeyBindNumKeyDotOnKeyReleasedProcedure;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record KeyBindNumKeyDotMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * Channel id that client and server must agree on; if the ids differ, the two sides cannot
	 * exchange this payload.
	 */
	public static final Type<KeyBindNumKeyDotMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "key_key_bind_num_key_dot"));
	/**
	 * Writes eventType and then pressedms as two 4-byte ints. The decoder reads them in the same
	 * order, so changing the order on one side only would silently swap the two values.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, KeyBindNumKeyDotMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, KeyBindNumKeyDotMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new KeyBindNumKeyDotMessage(buffer.readInt(), buffer.readInt()));
	@Override
	public Type<KeyBindNumKeyDotMessage> type() {
		return TYPE;
	}

	/**
	 * Only serverbound packets are handled. The work is queued onto the main thread because the
	 * procedure touches the world. If it throws, the sending client is disconnected with the
	 * exception message.
	 */
	public static void handleData(final KeyBindNumKeyDotMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// Stops early when the chunk at the player's own block position is not loaded, so the
		// procedure never runs there.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Only event type 1 triggers the procedure; any other value is received and does nothing.
		if (type == 1) {

			KeyBindNumKeyDotOnKeyReleasedProcedure.execute(entity);
		}
	}

	/**
	 * Runs on the mod event bus at common setup, so the payload type is known before any
	 * connection can send it.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DragonightsMod.addNetworkMessage(TYPE, STREAM_CODEC, KeyBindNumKeyDotMessage::handleData);
	}
}
