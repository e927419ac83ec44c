package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
    private static int ability(ServerPlayer player) {
        Objective o = player.level().getScoreboard().getObjective("dragonight_ability");
        return o == null ? 0 : player.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Dev"), o).get();
    }

    private static void becomeLefonti(ServerPlayer player, double level) {
        PlayerVariables vars = player.getData(DragonightsModVariables.PLAYER_VARIABLES);
        vars.is_lefonti_dragonight = true;
        vars.lefonti_supernatural_level = level;
        vars.syncPlayerVariables(player);
    }

    @Test
    void releasingTheKeyOpensTheSelectorAndAButtonSelectsAndCloses() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        becomeLefonti(player, 1.0);
        TestGame.press(DragonightsModKeyMappings.KEY_BIND_NUM_KEY_DOT, 1);
        assertTrue(Minecraft.getInstance().screen instanceof AbilitySelectorGUIScreen);
        assertNotNull(player.containerMenu);
        List<String> drawn = game.client().screenDrawn();
        assertEquals(9, drawn.stream().filter(l -> l.startsWith("button")).count());
        assertTrue(drawn.contains("text \"Fertilize\" at 114,86"), drawn.toString());
        assertTrue(drawn.contains("text \"Locked\" at 186,86"), drawn.toString());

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
        becomeLefonti(player, 2.0);
        TestGame.press(DragonightsModKeyMappings.SUPERNATURAL_ABILITY_SELECT_2, 1);
        assertEquals(2, ability(player));
        TestGame.press(DragonightsModKeyMappings.SUPERNATURAL_ABILITY_SELECT_1, 1);
        assertEquals(1, ability(player));
    }
}
