/*
 * Registers four key mappings and reports their presses and releases to the server. Registration
 * runs on the mod bus, while KeyEventListener polls every key after each client tick and acts only
 * on changes since the previous tick. WAS_DOWN keeps last tick's state and PRESSED_AT keeps the
 * press time. A key's index in KEYS chooses its message class in message().
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.network.KeyBindNumKeyDotMessage;
import com.obtelor.dragonights.network.SupernaturalAbilityFlightMessage;
import com.obtelor.dragonights.network.SupernaturalAbilitySelect1Message;
import com.obtelor.dragonights.network.SupernaturalAbilitySelect2Message;

import java.util.function.BiFunction;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

/**
 * The mod's keys. Pressing one sends its message with event type 0; letting go sends type 1 with
 * how long it was held, in milliseconds. Each message acts on the type it is meant for.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DragonightsModKeyMappings {
	/**
	 * The number is the default key code. Players can rebind it, and isDown follows whatever key
	 * is bound.
	 */
	public static final KeyMapping KEY_BIND_NUM_KEY_DOT = new KeyMapping("key.dragonights.key_bind_num_key_dot", 330, "key.categories.dragonights");
	public static final KeyMapping SUPERNATURAL_ABILITY_FLIGHT = new KeyMapping("key.dragonights.supernatural_ability_flight", 320, "key.categories.dragonights");
	public static final KeyMapping SUPERNATURAL_ABILITY_SELECT_1 = new KeyMapping("key.dragonights.supernatural_ability_select_1", 321, "key.categories.dragonights");
	public static final KeyMapping SUPERNATURAL_ABILITY_SELECT_2 = new KeyMapping("key.dragonights.supernatural_ability_select_2", 322, "key.categories.dragonights");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(KEY_BIND_NUM_KEY_DOT);
		event.register(SUPERNATURAL_ABILITY_FLIGHT);
		event.register(SUPERNATURAL_ABILITY_SELECT_1);
		event.register(SUPERNATURAL_ABILITY_SELECT_2);
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		/**
		 * Indices here must match the cases in message(). The two arrays below are sized from this
		 * one and share its indexing.
		 */
		private static final KeyMapping[] KEYS = {KEY_BIND_NUM_KEY_DOT, SUPERNATURAL_ABILITY_FLIGHT, SUPERNATURAL_ABILITY_SELECT_1, SUPERNATURAL_ABILITY_SELECT_2};
		private static final boolean[] WAS_DOWN = new boolean[KEYS.length];
		private static final long[] PRESSED_AT = new long[KEYS.length];

		/**
		 * Every index above 2 maps to the select-2 message, so a new key in KEYS needs its own
		 * case here.
		 */
		private static CustomPacketPayload message(int key, int eventType, int pressedms) {
			BiFunction<Integer, Integer, CustomPacketPayload> factory = switch (key) {
				case 0 -> KeyBindNumKeyDotMessage::new;
				case 1 -> SupernaturalAbilityFlightMessage::new;
				case 2 -> SupernaturalAbilitySelect1Message::new;
				default -> SupernaturalAbilitySelect2Message::new;
			};
			return factory.apply(eventType, pressedms);
		}

		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// Keys go to the open screen, not to key bindings, while one is shown.
			if (Minecraft.getInstance().screen != null)
				return;
			// This state is not updated while a screen is open, so a key let go behind a screen is
			// reported on the first tick after it closes, with the screen time counted in the
			// hold.
			for (int i = 0; i < KEYS.length; i++) {
				boolean down = KEYS[i].isDown();
				if (down && !WAS_DOWN[i]) {
					PRESSED_AT[i] = System.currentTimeMillis();
					ClientPacketDistributor.sendToServer(message(i, 0, 0));
				} else if (!down && WAS_DOWN[i]) {
					// Held time is the gap from the recorded press. A key pressed at 1000 ms and
					// released at 1350 ms sends 350.
					ClientPacketDistributor.sendToServer(message(i, 1, (int) (System.currentTimeMillis() - PRESSED_AT[i])));
				}
				// The state is stored after both checks so the next tick compares against this
				// one. A key that stays held sends nothing more.
				WAS_DOWN[i] = down;
			}
		}
	}
}
