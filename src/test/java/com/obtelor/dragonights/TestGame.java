package com.obtelor.dragonights;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import standin.Game;
import standin.Log;

/**
 * Starts the stand-in game the way the console does (each test class runs in its own JVM) and
 * gives the player the client plays.
 */
final class TestGame {
    private TestGame() {}

    static Game game() {
        Log.echo = false;
        Game game = Game.start();
        if (game.client() == null) game.login("Dev");
        return game;
    }

    static ServerPlayer player() {
        return game().client().serverPlayer();
    }

    /** Runs an action and returns the lines the game printed meanwhile. */
    static List<String> output(Runnable action) {
        int mark = Log.mark();
        action.run();
        return Log.since(mark);
    }
}
