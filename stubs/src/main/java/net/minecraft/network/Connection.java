// Stand-in of Minecraft's Connection: one side of the link between the server and the stand-in client.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import standin.Log;

public class Connection {
    private final ServerPlayer player;
    private boolean connected = true;

    public Connection(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer player() { return player; }

    public void disconnect(Component reason) {
        if (!connected) return;
        connected = false;
        Log.print("disconnect", player + ": " + reason.getString());
        standin.Game.get().logout(player);
    }
}
