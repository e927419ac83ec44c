/*
 * Client-to-server key payload carrying two ints, eventType and pressedms, which on the server
 * runs SelectAbility1Procedure for the sending player when eventType is 0. Common setup hands the
 * type, codec and handler to DragonightsMod.addNetworkMessage. handleData accepts only serverbound
 * copies and queues pressAction on the main thread.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.procedures.SelectAbility1Procedure;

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
public record SupernaturalAbilitySelect1Message(int eventType, int pressedms) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<SupernaturalAbilitySelect1Message> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "key_supernatural_ability_select_1"));
	/**
	 * The two ints are written in a fixed order; the decoder's readInt calls are evaluated left to
	 * right, so eventType is read first.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SupernaturalAbilitySelect1Message> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SupernaturalAbilitySelect1Message message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SupernaturalAbilitySelect1Message(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SupernaturalAbilitySelect1Message> type() {
		return TYPE;
	}

	public static void handleData(final SupernaturalAbilitySelect1Message message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Runs on the server thread; an exception disconnects the sender, using its message as
			// the reason.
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
		// Does nothing if the chunk at the player's block position is not loaded.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Only type 0 acts; any other value is ignored, and pressedms is not used here.
		if (type == 0) {
			SelectAbility1Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DragonightsMod.addNetworkMessage(TYPE, STREAM_CODEC, SupernaturalAbilitySelect1Message::handleData);
	}
}
