/*
 * Checks the lifecycle of the player variables attachment. Values survive logout and login, are
 * copied to the respawned player after death, and reach the client at login, after a dimension
 * change and after respawn. The second test loads a tag with keys removed to show the defaults
 * used for missing keys.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.network.DragonightsModVariables;
import com.obtelor.dragonights.network.DragonightsModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import standin.Game;

class PlayerVariablesTest {
    /**
     * Returns the attachment object itself, so assignments through it change the player's stored
     * variables.
     */
    private static PlayerVariables vars(net.minecraft.world.entity.Entity e) {
        return e.getData(DragonightsModVariables.PLAYER_VARIABLES);
    }

    private static PlayerVariables client() {
        return vars(Minecraft.getInstance().player);
    }

    @Test
    void variablesAreSavedLoadedSyncedAndCopiedOnDeath() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        vars(player).dragonight_energy = 7;
        vars(player).is_fusite_dragonight = true;
        vars(player).target = "zombie";

        game.logout(player);
        // The same name logs back in, and the new ServerPlayer is used from here on.
        player = game.login("Dev");
        assertEquals(7, vars(player).dragonight_energy);
        assertTrue(vars(player).is_fusite_dragonight);
        assertEquals("zombie", vars(player).target);
        assertEquals(7, client().dragonight_energy, "synced at login");

        game.changeDimension(player, Level.END);
        assertTrue(client().is_fusite_dragonight, "synced after a dimension change");

        // Float.MAX_VALUE damage from a generic kill ensures the player is dead before respawn is
        // requested.
        player.hurt(player.level().damageSources().genericKill(), Float.MAX_VALUE);
        ServerPlayer respawned = game.respawn(player);
        assertEquals(7, vars(respawned).dragonight_energy, "copied on death");
        assertEquals("zombie", vars(respawned).target);
        assertEquals(7, client().dragonight_energy, "synced after respawn");
    }

    @Test
    void aMissingKeyLoadsAsFalseZeroOrEmptyText() {
        TestGame.game();
        PlayerVariables loaded = new PlayerVariables();
        // Starts from a default instance's full serialization, removes two keys and sets
        // is_astral. The load then shows both the fallback for missing keys and normal reading of
        // keys that are present.
        CompoundTag saved = new PlayerVariables().serializeNBT(RegistryAccess.BUILTIN);
        saved.remove("dragonight_energy");
        saved.remove("target");
        saved.putBoolean("is_astral", true);
        loaded.deserializeNBT(RegistryAccess.BUILTIN, saved);
        assertEquals(0, loaded.dragonight_energy);
        assertEquals("", loaded.target);
        assertTrue(loaded.is_astral);
        assertEquals(1.0, loaded.lefonti_supernatural_level);
        assertFalse(loaded.is_flying);
    }
}
