/*
 * Verifies that the alpha warning and the download thank-you line show on a player's first login
 * but not when the same name logs in again. messages counts output lines containing either text,
 * so the first login must produce exactly two and the second none.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Game;

class FirstJoinMessagesTest {
    private static long messages(List<String> out) {
        return out.stream().filter(l -> l.contains("public ALPHA") || l.contains("Thank you for downloading")).count();
    }

    @Test
    void warningAndPromoShowOnTheFirstLoginOnly() {
        Game game = TestGame.game();
        List<String> first = TestGame.output(() -> game.login("Newcomer"));
        assertEquals(2, messages(first), first.toString());
        ServerPlayer newcomer = game.server().getPlayerList().getPlayerByName("Newcomer");
        game.logout(newcomer);
        List<String> again = TestGame.output(() -> game.login("Newcomer"));
        assertEquals(0, messages(again), again.toString());
    }
}
