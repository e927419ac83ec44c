/*
 * Drives the flight key through simulated key presses and checks the player variables and
 * scoreboard scores the flight logic updates. Each test installs fresh default variables, makes
 * sure the dragonight_energy objective exists, grants a type through the API procedures and sets
 * energy to 10. It then presses the key once per step and checks the result.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.init.DragonightsModKeyMappings;
import com.obtelor.dragonights.network.DragonightsModVariables;
import com.obtelor.dragonights.network.DragonightsModVariables.PlayerVariables;
import com.obtelor.dragonights.procedures.ApiDragonightSetAiliteProcedure;
import com.obtelor.dragonights.procedures.ApiDragonightSetFlamasiProcedure;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import org.junit.jupiter.api.Test;

class FlightTest {
    /**
     * Reads the score of the holder named Dev. A missing objective reads as 0, so
     * flamasi_supernatural_level can be read even before anything has created it.
     */
    private static int score(String objective) {
        Objective o = TestGame.level().getScoreboard().getObjective(objective);
        return o == null ? 0 : TestGame.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Dev"), o).get();
    }

    /**
     * Installs a new PlayerVariables as the attachment and returns that same instance, so the test
     * can watch the fields the key handler writes.
     */
    private static PlayerVariables fresh(ServerPlayer player) {
        PlayerVariables vars = new PlayerVariables();
        player.setData(DragonightsModVariables.PLAYER_VARIABLES, vars);
        if (TestGame.level().getScoreboard().getObjective("dragonight_energy") == null) TestGame.command("/scoreboard objectives add dragonight_energy dummy");
        return vars;
    }

    private static void flightKey() {
        TestGame.press(DragonightsModKeyMappings.SUPERNATURAL_ABILITY_FLIGHT, 1);
    }

    @Test
    void theFlightKeyCountsAttemptsThenFliesSpendingEnergyAndLevelling() {
        TestGame.game();
        ServerPlayer player = TestGame.player();
        PlayerVariables vars = fresh(player);
        List<String> granted = TestGame.output(() -> ApiDragonightSetFlamasiProcedure.execute(player));
        assertTrue(granted.contains("[advancement] Dev has made the advancement dragonights:flamasi_ability_advancement"), granted.toString());
        TestGame.command("/scoreboard players set Dev dragonight_energy 10");

        // Trace with 10 energy. The first press only counts an attempt. The second starts a
        // temporary flight costing 6 (10 → 4) and lifts the Flamasi level from 0 to 1, and after
        // 10 ticks both flight flags are off. The third press sets is_flying but cannot pay
        // another 6, so energy stays at 4.
        flightKey();
        assertEquals(1, vars.flight_attempt_count);
        assertFalse(vars.is_flying);
        assertEquals(10, score("dragonight_energy"));

        flightKey();
        assertEquals(2, vars.flight_attempt_count);
        assertTrue(vars.is_temp_flying);
        assertEquals(4, score("dragonight_energy"));
        assertEquals(1, score("flamasi_supernatural_level"), "the first spend levels up from 0");
        TestGame.tick(10);
        assertFalse(vars.is_flying);
        assertFalse(vars.is_temp_flying);

        flightKey();
        assertEquals(3, vars.flight_attempt_count);
        assertTrue(vars.is_flying);
        assertFalse(vars.is_temp_flying, "4 energy is too little for a 6 energy burst");
        assertEquals(4, score("dragonight_energy"));
    }

    @Test
    void becomingAiliteClearsFlamasiSoOnlyTheAiliteBurstIsPaid() {
        TestGame.game();
        ServerPlayer player = TestGame.player();
        PlayerVariables vars = fresh(player);
        // Flamasi is granted before Ailite, so the assertions below depend on the Ailite setter
        // clearing the Flamasi flag.
        ApiDragonightSetFlamasiProcedure.execute(player);
        ApiDragonightSetAiliteProcedure.execute(player);
        TestGame.command("/scoreboard players set Dev dragonight_energy 10");
        flightKey();
        // Only the second press's output is captured, because that is the press that starts the
        // burst and plays the wind burst sound.
        List<String> out = TestGame.output(FlightTest::flightKey);
        assertTrue(vars.is_temp_flying);
        assertEquals(6, score("dragonight_energy"), "the Ailite burst costs 4; the cleared Flamasi flag costs nothing");
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[sound] minecraft:entity.wind_charge.wind_burst")), out.toString());
    }
}
