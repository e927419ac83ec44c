package com.obtelor.dragonights.variables;

import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class DragonightsPlayerDataProvider {

    /**
     * Weak keys drop an entry once its Player is unreachable. Nothing here is saved to disk.
     */
    private static final WeakHashMap<Player, DragonightsPlayerData> DATA = new WeakHashMap<>();

    public static DragonightsPlayerData get(Player player) {
        return DATA.computeIfAbsent(player, p -> new DragonightsPlayerData());
    }
}
