/*
 * Checks that the type stored in the player's persistent DragonightsData compound reaches the
 * copies given by DragonightsPlayerDataProvider in three cases. The first is logging out and in
 * again. The second is death and respawn, where an extra LefontiCrystallization value must also
 * survive. The third is a second player whose compound is written directly, with no command.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obtelor.dragonights.variables.DragonightsPlayerDataProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Game;

class TypeSyncTest {
    private static int clientType() {
        return DragonightsPlayerDataProvider.get(Minecraft.getInstance().player).getType();
    }

    @Test
    void loginSendsTheStoredTypeAndDeathKeepsTypeAndCounter() {
        Game game = TestGame.game();
        ServerPlayer player = TestGame.player();
        TestGame.command("/dragonights type set 2");
        CompoundTag data = player.getPersistentData().getCompound("DragonightsData").orElseThrow();
        // The value 42 is written straight into the compound and read back after respawn, so it
        // shows that more than the type outlives death.
        data.putInt("LefontiCrystallization", 42);

        game.logout(player);
        // The returned player is used from here on; the client reading 2 shows the stored type was
        // sent at login.
        player = game.login("Dev");
        assertEquals(2, clientType());
        assertEquals(2, DragonightsPlayerDataProvider.get(player).getType());

        // Damage of Float.MAX_VALUE from the generic kill source makes the player die before
        // respawn.
        player.hurt(player.level().damageSources().genericKill(), Float.MAX_VALUE);
        ServerPlayer respawned = game.respawn(player);
        CompoundTag kept = respawned.getPersistentData().getCompound("DragonightsData").orElseThrow();
        assertEquals(2, kept.getInt("DragonightType").orElseThrow());
        assertEquals(42, kept.getInt("LefontiCrystallization").orElseThrow());
        assertEquals(2, DragonightsPlayerDataProvider.get(respawned).getType());
        assertEquals(2, clientType());
    }

    @Test
    void theServersCopyFollowsTheStoredTypeAndANewPlayerHasNone() {
        Game game = TestGame.game();
        ServerPlayer other = game.login("Other");
        assertEquals(0, DragonightsPlayerDataProvider.get(other).getType());
        // A player who never had a compound reads 0. Once a compound holding 12 is put in place,
        // the next get reflects it.
        other.getPersistentData().put("DragonightsData", new CompoundTag());
        other.getPersistentData().getCompound("DragonightsData").orElseThrow().putInt("DragonightType", 12);
        assertEquals(12, DragonightsPlayerDataProvider.get(other).getType());
    }
}
