package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.init.DragonightsModKeyMappings;
import com.obtelor.dragonights.network.DragonightsModVariables;
import com.obtelor.dragonights.network.DragonightsModVariables.PlayerVariables;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import org.junit.jupiter.api.Test;

class FlightTest {
    private static int score(String objective) {
        Objective o = TestGame.level().getScoreboard().getObjective(objective);
        return o == null ? 0 : TestGame.level().getScoreboard().getOrCreatePlayerScore(ScoreHolder.forNameOnly("Dev"), o).get();
    }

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
        vars.is_flamasi_dragonight = true;
        TestGame.command("/scoreboard players set Dev dragonight_energy 10");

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
    void puriteFlightLevitatesWhileFlyingAndLandsOtherwise() {
        TestGame.game();
        ServerPlayer player = TestGame.player();
        PlayerVariables vars = fresh(player);
        vars.is_purite_dragonight = true;
        vars.flight_attempt_count = 2;
        TestGame.command("/scoreboard players set Dev dragonight_energy 2");
        flightKey();
        assertTrue(player.hasEffect(MobEffects.LEVITATION));
        assertTrue(player.hasEffect(MobEffects.SLOW_FALLING));
        assertEquals(0, score("dragonight_energy"));
        vars.is_flying = false;
        vars.is_purite_dragonight = true;
        vars.flight_attempt_count = 0;
        flightKey();
        assertFalse(player.hasEffect(MobEffects.LEVITATION));
    }
}
