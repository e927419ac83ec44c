/*
 * Drives the ability selector through a running game. Releasing the num-key-dot key opens
 * AbilitySelectorGUIScreen on the client and a container menu on the server. Clicking an unlocked
 * slot writes the dragonight_ability score and closes both, while a locked slot changes nothing.
 * The two select keys write the score directly. Each test first resets the player's variables and
 * sets dragonight_type to 1 through becomeLefonti.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.client.gui.AbilitySelectorGUIScreen;
import com.obtelor.dragonights.init.DragonightsModKeyMappings;
import com.obtelor.dragonights.network.DragonightsModVariables;
import com.obtelor.dragonights.network.DragonightsModVariables.PlayerVariables;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import org.junit.jupiter.api.Test;
import standin.Game;

class AbilitySelectorTest {
    /**
     * Reads the score under the fixed holder name "Dev", the same name the commands in
     * becomeLefonti target. A missing objective reads as 0, so a test that has not selected
     * anything sees 0.
     */
    private static int ability(ServerPlayer player) {
        Objective o = player.level().getScoreboard().getObjective("dragonight_ability");
        return o == null ? 0 : player.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Dev"), o).get();
    }

    /** Fresh variables, then type 1 in the dragonight_type score, which the HUD reads as Lefonti. */
    private static PlayerVariables becomeLefonti(ServerPlayer player) {
        // Attaching and syncing a new PlayerVariables stops levels set by an earlier test, such as
        // the 2.0 below, from carrying over.
        PlayerVariables vars = new PlayerVariables();
        player.setData(DragonightsModVariables.PLAYER_VARIABLES, vars);
        vars.syncPlayerVariables(player);
        // The objective is added only when it is missing, so a later test in the same game does
        // not add it a second time.
        if (player.level().getScoreboard().getObjective("dragonight_type") == null) TestGame.command("/scoreboard objectives add dragonight_type dummy");
        TestGame.command("/scoreboard players set Dev dragonight_type 1");
        TestGame.tick(1);
        return vars;
    }

    @Test
    void releasingTheKeyOpensTheSelectorAndAButtonSelectsAndCloses() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        becomeLefonti(player);
        // Output is captured only during the key press, so the next check covers only lines logged
        // while the screen opens.
        List<String> out = TestGame.output(() -> TestGame.press(DragonightsModKeyMappings.KEY_BIND_NUM_KEY_DOT, 1));
        assertTrue(Minecraft.getInstance().screen instanceof AbilitySelectorGUIScreen);
        assertFalse(out.stream().anyMatch(l -> l.startsWith("[texture]")), out.toString());
        assertNotNull(player.containerMenu);
        List<String> drawn = game.client().screenDrawn();
        // For this player the selector draws nine buttons, with slot 1 labelled "Fertilize" and
        // slot 2 labelled "Locked" at the given coordinates.
        assertEquals(9, drawn.stream().filter(l -> l.startsWith("button")).count());
        assertTrue(drawn.contains("text \"Fertilize\" at 114,86"), drawn.toString());
        assertTrue(drawn.contains("text \"Locked\" at 186,86"), drawn.toString());

        // Button 2 is the locked slot, so the screen stays open and the score stays 0. Button 1
        // then writes 1 and closes both the screen and the server menu.
        game.client().click(2);
        TestGame.tick(1);
        assertTrue(Minecraft.getInstance().screen instanceof AbilitySelectorGUIScreen, "a locked slot does nothing");
        assertEquals(0, ability(player));

        game.client().click(1);
        TestGame.tick(1);
        assertNull(Minecraft.getInstance().screen);
        assertNull(player.containerMenu);
        assertEquals(1, ability(player));
    }

    @Test
    void theSelectKeysPickSlotsOneAndTwo() {
        TestGame.game();
        ServerPlayer player = TestGame.player();
        PlayerVariables vars = becomeLefonti(player);
        // The level is raised on the object attached to the player, which SelectAbility2Procedure
        // requires to be at least 2. Pressing 2 and then 1 shows that each press overwrites the
        // score rather than keeping the higher value.
        vars.lefonti_supernatural_level = 2.0;
        TestGame.press(DragonightsModKeyMappings.SUPERNATURAL_ABILITY_SELECT_2, 1);
        assertEquals(2, ability(player));
        TestGame.press(DragonightsModKeyMappings.SUPERNATURAL_ABILITY_SELECT_1, 1);
        assertEquals(1, ability(player));
    }
}
