// Stand-in of the client's level: reads the integrated server's blocks; scores and rules are read from the server too.
package net.minecraft.client.multiplayer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.dimension(), true, serverLevel.storage());
        this.serverLevel = serverLevel;
    }

    @Override public MinecraftServer getServer() { return null; }
    @Override public Scoreboard getScoreboard() { return serverLevel.getScoreboard(); }
    @Override public GameRules getGameRules() { return serverLevel.getGameRules(); }
    @Override public long getGameTime() { return serverLevel.getGameTime(); }
}
