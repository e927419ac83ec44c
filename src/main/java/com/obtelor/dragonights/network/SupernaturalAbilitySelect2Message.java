/*
 * Client-to-server key payload carrying two ints, eventType and pressedms, which on the server
 * runs SelectAbility2Procedure for the sending player when eventType is 0. Common setup hands the
 * type, codec and handler to DragonightsMod.addNetworkMessage. handleData accepts only serverbound
 * copies and queues pressAction on the main thread.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.procedures.SelectAbility2Procedure;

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
public record SupernaturalAbilitySelect2Message(int eventType, int pressedms) implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<SupernaturalAbilitySelect2Message> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "key_supernatural_ability_select_2"));
	/**
	 * The encoder writes eventType then pressedms; the decoder's constructor arguments are
	 * evaluated left to right, which reads them back in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, SupernaturalAbilitySelect2Message> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SupernaturalAbilitySelect2Message message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new SupernaturalAbilitySelect2Message(buffer.readInt(), buffer.readInt()));

	@Override
	public Type<SupernaturalAbilitySelect2Message> type() {
		return TYPE;
	}

	public static void handleData(final SupernaturalAbilitySelect2Message message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Work is queued onto the server thread; if it throws, the sender is disconnected with
			// the exception message.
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
		// Returns early when the chunk holding the player's block position is not loaded.
		if (!world.hasChunkAt(entity.blockPosition()))
			return;
		// Any eventType other than 0 has no effect, and pressedms is not read here.
		if (type == 0) {
			SelectAbility2Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DragonightsMod.addNetworkMessage(TYPE, STREAM_CODEC, SupernaturalAbilitySelect2Message::handleData);
	}
}
