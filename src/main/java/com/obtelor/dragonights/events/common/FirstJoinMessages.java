/*
 * Sends each player two one-time chat messages at login, an alpha warning followed by a
 * promotional message with clickable links. Each message is marked as seen by its own boolean in
 * the player's persistent data, so later logins skip it, and a player who has seen only one
 * message gets just the other.
 */
package com.obtelor.dragonights.events.common;

import java.net.URI;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class FirstJoinMessages {

    /**
     * Renaming either key makes every player see that message again, because old flags stay under
     * the old key.
     */
    private static final String TAG_MESSAGE_PROMO_1 = "seen_dragonights_promo_message_1";
    private static final String TAG_MESSAGE_ALPHA_1 = "seen_dragonights_alpha_message_1";

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {

        Player player = event.getEntity();

        // Alpha Warning
        boolean hasSeenAlpha = player.getPersistentData().getBoolean(TAG_MESSAGE_ALPHA_1).orElse(false);
        if (!hasSeenAlpha) {

            // The false argument puts the message in chat rather than on the action bar.
            player.displayClientMessage(
                Component.literal("§c [WARNING] The Dragonights Minecraft mod is currently a public ALPHA! Expect bugs, missing features, and experimental mechanics. Please backup your world before proceeding.\n"),
                false
            );
            player.getPersistentData().putBoolean(TAG_MESSAGE_ALPHA_1, true);

        }

        // Promotional Message
        boolean hasSeenPromo = player.getPersistentData().getBoolean(TAG_MESSAGE_PROMO_1).orElse(false);
        if (!hasSeenPromo) {

            player.displayClientMessage(
                Component.literal("§f Thank you for downloading the official §9Dragonights§f Minecraft mod! Dragonights is an upcoming live-action TV series with over 8 years of development. Consider checking out our ")
                .append(Component.literal("§9Website")
                    .setStyle(Style.EMPTY
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to open Website")))
                        .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://series-site.example")))
                        .withUnderlined(true)))
                .append(Component.literal(" §fand joining our "))
                .append(Component.literal("§9Discord")
                    .setStyle(Style.EMPTY
                        .withHoverEvent(new HoverEvent.ShowText(Component.literal("Click to join our Discord")))
                        .withClickEvent(new ClickEvent.OpenUrl(URI.create("https://chat-invite.example/server")))
                        .withUnderlined(true)))
                .append(Component.literal(" §fserver for exclusive updates!")), false
            );
            player.getPersistentData().putBoolean(TAG_MESSAGE_PROMO_1, true);

        }

    }

}
