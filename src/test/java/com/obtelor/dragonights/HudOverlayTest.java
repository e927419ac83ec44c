/*
 * Checks the HUD draw calls recorded by the client. A player without a dragonight_type score draws
 * nothing, and a player with a type draws one 16×16 icon at 7,217 chosen by that type. Players are
 * swapped by logging out and in under new names so each starts without a score. One tick lets the
 * overlay render before hud() is read.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.obtelor.dragonights.procedures.CyeletalSetAbilityProcedure;
import com.obtelor.dragonights.procedures.IinghtSetAbilityProcedure;

import java.util.List;

import org.junit.jupiter.api.Test;
import standin.Game;

class HudOverlayTest {
    @Test
    void aDragonightSeesTheIconOfTheirTypeAndOthersNone() {
        Game game = TestGame.game();
        game.logout(TestGame.player());
        game.login("Plain");
        TestGame.tick(1);
        assertEquals(List.of(), game.client().hud());
        // The objective is created only if missing, since an earlier test in the same game may
        // already have added it.
        if (TestGame.level().getScoreboard().getObjective("dragonight_type") == null) TestGame.command("/scoreboard objectives add dragonight_type dummy");
        TestGame.command("/scoreboard players set Plain dragonight_type 9");
        TestGame.tick(1);
        assertEquals(List.of("blit dragonights:textures/screens/j9d_ice_icon_16.png at 7,217 size 16x16"), game.client().hud());
    }

    @Test
    void eachTypeHasItsIcon() {
        Game game = TestGame.game();
        if (TestGame.level().getScoreboard().getObjective("dragonight_type") == null) TestGame.command("/scoreboard objectives add dragonight_type dummy");
        // Icon names in type order, so type t uses icons[t - 1]. For example, type 9 gives ice, as
        // in the first test.
        String[] icons = {"life", "erosion", "pure", "blood", "fire", "air", "poison", "electric", "ice", "water"};
        for (int type = 1; type <= 10; type++) {
            game.logout(TestGame.player());
            // A fresh login per type keeps the previous player's score and icon out of the check.
            game.login("Dev" + type);
            TestGame.command("/scoreboard players set Dev" + type + " dragonight_type " + type);
            List<String> out = TestGame.output(() -> TestGame.tick(1));
            assertFalse(out.stream().anyMatch(l -> l.startsWith("[texture]")), out.toString());
            assertEquals(List.of("blit dragonights:textures/screens/j9d_" + icons[type - 1] + "_icon_16.png at 7,217 size 16x16"), game.client().hud());
        }
    }

    @Test
    void theIinghtAndCyeletalSettersGiveTheirOwnIcons() {
        Game game = TestGame.game();
        game.logout(TestGame.player());
        game.login("Iinght");
        IinghtSetAbilityProcedure.execute(TestGame.player());
        TestGame.tick(1);
        // The setters give the same icons as types 9 (ice) and 8 (electric) in eachTypeHasItsIcon.
        assertEquals(List.of("blit dragonights:textures/screens/j9d_ice_icon_16.png at 7,217 size 16x16"), game.client().hud());
        game.logout(TestGame.player());
        game.login("Cyeletal");
        CyeletalSetAbilityProcedure.execute(TestGame.player());
        TestGame.tick(1);
        assertEquals(List.of("blit dragonights:textures/screens/j9d_electric_icon_16.png at 7,217 size 16x16"), game.client().hud());
    }
}
