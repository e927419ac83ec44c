// Stand-in of Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public ServerPlayer getPlayerByName(String name) {
        // The match is case-sensitive here; Minecraft ignores case.
        for (ServerPlayer p : players) if (p.getScoreboardName().equals(name)) return p;
        return null;
    }
}
