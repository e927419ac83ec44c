/*
 * Carries a key-press event for the flight ability from client to server as two ints. On the
 * server it toggles flight mode for the sending player. The codec writes eventType and then
 * pressedms, and reads them back in that same order. handleData is hooked into the mod's network
 * setup during common setup. It hands the work to the main game thread and drops the connection if
 * that work throws.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.procedures.ToggleFlightModeProcedure;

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

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD) public record SupernaturalAbilityFlightMessage(int eventType, int pressedms) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<SupernaturalAbilityFlightMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "key_supernatural_ability_flight"));

	/**
	 * The read side relies on Java evaluating constructor arguments left to right, so the first
	 * readInt fills eventType, matching the write order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SupernaturalAbilityFlightMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SupernaturalAbilityFlightMessage message) -> {

		buffer.writeInt(message.eventType);

		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SupernaturalAbilityFlightMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SupernaturalAbilityFlightMessage> type() {
		return TYPE;
	}

	public static void handleData(final SupernaturalAbilityFlightMessage message, final IPayloadContext context) {

		// Packets flowing client-bound are ignored, so only a server reacting to a client press
		// does anything.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action onto the main server thread, so the world is not
			// touched from the network thread.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {

				// Any exception thrown by the action disconnects the sender, using the exception's
				// message as the reason.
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

		// If the player's block position is not in a loaded chunk, the action stops here and
		// nothing is toggled.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;

		// An eventType of 0 is the only case acted on; any other value passes the chunk check and
		// then does nothing.
		if (type == 0) {

			ToggleFlightModeProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DragonightsMod.addNetworkMessage(SupernaturalAbilityFlightMessage.TYPE, SupernaturalAbilityFlightMessage.STREAM_CODEC, SupernaturalAbilityFlightMessage::handleData);
	}
}
