/*
 * Carries a click from the ability selector screen to the server and turns it into an ability
 * choice. STREAM_CODEC writes and reads the record's four ints in one fixed order.
 * registerMessage, run at common setup, hands TYPE, the codec and handleData to the mod's network
 * helper. handleData accepts only server-bound packets and queues handleButtonAction onto the game
 * thread, and handleButtonAction runs the SelectAbility procedure that matches the button index.
 */
package com.obtelor.dragonights.network;

import com.obtelor.dragonights.DragonightsMod;
import com.obtelor.dragonights.procedures.SelectAbility1Procedure;
import com.obtelor.dragonights.procedures.SelectAbility2Procedure;
import com.obtelor.dragonights.procedures.SelectAbility3Procedure;
import com.obtelor.dragonights.procedures.SelectAbility4Procedure;
import com.obtelor.dragonights.procedures.SelectAbility5Procedure;
import com.obtelor.dragonights.procedures.SelectAbility6Procedure;
import com.obtelor.dragonights.procedures.SelectAbility7Procedure;
import com.obtelor.dragonights.procedures.SelectAbility8Procedure;
import com.obtelor.dragonights.procedures.SelectAbility9Procedure;

import net.minecraft.core.BlockPos;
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

/**
 * A click on one of the ability selector's nine buttons: its index 0 to 8 and the block position
 * the selector was opened at.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record AbilitySelectorGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {

	/**
	 * The id ties this payload to its codec and handler when it is registered, so it must not be
	 * shared with another payload.
	 */
	public static final Type<AbilitySelectorGUIButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dragonights", "ability_selector_gui_buttons"));
	/**
	 * The writer's order is buttonID, x, y, z. The reader relies on Java evaluating constructor
	 * arguments left to right to read them back in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, AbilitySelectorGUIButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AbilitySelectorGUIButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new AbilitySelectorGUIButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<AbilitySelectorGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final AbilitySelectorGUIButtonMessage message, final IPayloadContext context) {
		// Client-bound copies are ignored, so a selection is only ever applied to a player on the
		// server.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued work throws, the sender is disconnected and shown the exception's
			// message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * Button n (from 0) selects ability n + 1. A click for an unloaded position does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		if (!world.hasChunkAt(new BlockPos(x, y, z)))
			return;
		// Each branch tests the same value, so at most one procedure runs, and an id outside 0 to
		// 8 matches none and does nothing.
		if (buttonID == 0) {
			SelectAbility1Procedure.execute(entity);
		}
		if (buttonID == 1) {
			SelectAbility2Procedure.execute(entity);
		}
		if (buttonID == 2) {
			SelectAbility3Procedure.execute(entity);
		}
		if (buttonID == 3) {
			SelectAbility4Procedure.execute(entity);
		}
		if (buttonID == 4) {
			SelectAbility5Procedure.execute(entity);
		}
		if (buttonID == 5) {
			SelectAbility6Procedure.execute(entity);
		}
		if (buttonID == 6) {
			SelectAbility7Procedure.execute(entity);
		}
		if (buttonID == 7) {
			SelectAbility8Procedure.execute(entity);
		}
		if (buttonID == 8) {
			SelectAbility9Procedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		DragonightsMod.addNetworkMessage(TYPE, STREAM_CODEC, AbilitySelectorGUIButtonMessage::handleData);
	}
}
