/*
 * Keeps one DragonightsPlayerData per Player in a weak map, created on first lookup, so entries go
 * away once the player object is no longer referenced; a missing stored type reads as 0.
 */
package com.obtelor.dragonights.variables;

import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class DragonightsPlayerDataProvider {

    private static final WeakHashMap<Player, DragonightsPlayerData> DATA = new WeakHashMap<>();

    public static DragonightsPlayerData get(Player player) {
        DragonightsPlayerData data = DATA.computeIfAbsent(player, p -> new DragonightsPlayerData());
        // The server's copy follows the type stored in the player's persistent data.
        if (!player.level().isClientSide()) data.setType(player.getPersistentData().getCompound("DragonightsData").flatMap(d -> d.getInt("DragonightType")).orElse(0));
        return data;
    }
}
