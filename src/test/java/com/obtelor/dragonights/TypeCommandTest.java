/*
 * Sends /dragonights type set through the game's command path and captures what the game prints.
 * For each value it checks the chat answer, then compares three things: the type stored in the
 * player's persistent DragonightsData compound, the client player's copy and the server player's
 * copy. It also checks that 13 is refused while parsing and that a source at permission level 0
 * cannot run the command. Both refusals must leave the earlier type 2 in place.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.variables.DragonightsPlayerDataProvider;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec2;
import org.junit.jupiter.api.Test;
import standin.Game;

class TypeCommandTest {
    /**
     * Gives -1 when the compound or the key is absent, and no case tests -1, so a missing value
     * always fails the comparison.
     */
    private static int storedType(ServerPlayer player) {
        return player.getPersistentData().getCompound("DragonightsData").flatMap(d -> d.getInt("DragonightType")).orElse(-1);
    }

    @Test
    void typeSetStoresSyncsAndAnswersPerValue() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        // Each row pairs an argument with the expected reply: 1, 2 and 12 name a family, 5 is
        // accepted but answered as unregistered, and 0 clears the type; every value is still
        // stored.
        String[][] cases = {
                {"1", "You are now a Lefonti Dragonight"},
                {"2", "You are now a Fusite Dragonight"},
                {"12", "You are now a Corrupted Lefonti Dragonight"},
                {"5", "This dragonight ability is not yet registered. Check back in future updates!"},
                {"0", "You are no longer a dragonight"}};
        for (String[] c : cases) {
            List<String> out = TestGame.output(() -> game.command(player, "/dragonights type set " + c[0]));
            assertTrue(out.contains("[chat] Dev sees: " + c[1]), out.toString());
            int type = Integer.parseInt(c[0]);
            assertEquals(type, storedType(player));
            // The client copy must already match when the command call returns.
            assertEquals(type, DragonightsPlayerDataProvider.get(Minecraft.getInstance().player).getType());
            assertEquals(type, DragonightsPlayerDataProvider.get(player).getType());
        }
    }

    @Test
    void thirteenIsRefusedByTheArgument() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        game.command(player, "/dragonights type set 2");
        List<String> out = TestGame.output(() -> game.command(player, "/dragonights type set 13"));
        // The argument's upper bound is 12, so 13 fails during parsing, before the command body
        // runs.
        assertTrue(out.contains("[command failed] Integer must not be more than 12, found 13"), out.toString());
        assertEquals(2, storedType(player));
    }

    @Test
    void aPlayerWithoutOperatorRightsCannotSetTheType() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        game.command(player, "/dragonights type set 2");
        // The fifth constructor argument sets permission level 0; the command refuses this source,
        // and the type stays 2.
        CommandSourceStack notOp = new CommandSourceStack(player, player.position(), Vec2.ZERO, player.level(), 0,
                player.getScoreboardName(), player.getName(), player.getServer(), player);
        List<String> out = TestGame.output(() -> player.getServer().getCommands().performPrefixedCommand(notOp, "/dragonights type set 1"));
        assertTrue(out.contains("[command failed] Unknown or incomplete command, see below for error"), out.toString());
        assertEquals(2, storedType(player));
    }
}
