/*
 * Checks the Plozoni mobs. Waking up sometimes spawns a patrol of seven Plozoni-class entities in
 * one spot on the ground. A Plozoni attacks a nearby villager with ice balls and plays death
 * effects, and it ignores a player tagged skorpion. Entity counts use one fixed box of 400 by 384
 * by 400 blocks around the origin.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obtelor.dragonights.entity.IceBallEntity;
import com.obtelor.dragonights.entity.PlozoniArmoredEntity;
import com.obtelor.dragonights.entity.PlozoniCaptainEntity;
import com.obtelor.dragonights.entity.PlozoniEntity;
import com.obtelor.dragonights.init.DragonightsModEntities;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Game;

class PlozoniPatrolTest {
    private static final AABB AROUND = new AABB(-200, -64, -200, 200, 320, 200);

    @Test
    void wakingUpSometimesBringsACaptainTwoArmouredAndFourPlozoni() {
        Game game = TestGame.game();
        ServerLevel level = TestGame.level();
        int patrols = 0;
        // Each of 300 wakes counts as a patrol only if the Plozoni count changed, and then it must
        // have grown by exactly 7. All Plozoni in the box are discarded and one tick passes, so
        // the next wake starts from a clean count.
        for (int i = 0; i < 300; i++) {
            int before = level.getEntitiesOfClass(PlozoniEntity.class, AROUND).size();
            game.wakeUp(TestGame.player());
            List<PlozoniEntity> all = level.getEntitiesOfClass(PlozoniEntity.class, AROUND);
            if (all.size() == before) continue;
            patrols++;
            assertEquals(before + 7, all.size());
            all.forEach(p -> p.discard());
            TestGame.tick(1);
        }
        // Accepting 1 to 59 patrols leaves room for chance around the expected rate of one in
        // twenty, about 15 in 300 wakes.
        assertTrue(patrols > 0 && patrols < 60, "about one wake in twenty: " + patrols);
    }

    @Test
    void aPatrolSpawnsInOnePlaceOnTheGround() {
        Game game = TestGame.game();
        ServerLevel level = TestGame.level();
        for (int i = 0; i < 500 && level.getEntitiesOfClass(PlozoniCaptainEntity.class, AROUND).isEmpty(); i++) game.wakeUp(TestGame.player());
        PlozoniCaptainEntity captain = level.getEntitiesOfClass(PlozoniCaptainEntity.class, AROUND).get(0);
        assertEquals(64.0, captain.getY());
        assertEquals(2, level.getEntitiesOfClass(PlozoniArmoredEntity.class, captain.getBoundingBox()).size());
        // Counting the captain's own box, 7 entities of class PlozoniEntity are found there, 2 of
        // them armoured. This matches the 7 of the first test, so the captain and armoured kinds
        // count as PlozoniEntity.
        assertEquals(7, level.getEntitiesOfClass(PlozoniEntity.class, captain.getBoundingBox()).size());
        assertTrue(captain.getMaxHealth() > 20);
    }

    @Test
    void aPlozoniTargetsAVillagerAndItsIceBallsHurtIt() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        PlozoniEntity plozoni = DragonightsModEntities.PLOZONI.get().create(level);
        plozoni.setPos(100.5, 64, 100.5);
        level.addFreshEntity(plozoni);
        Villager villager = EntityType.VILLAGER.create(level);
        villager.setPos(104.5, 64, 100.5);
        level.addFreshEntity(villager);
        // Ticks one at a time, at most 400 ticks, until the villager is hurt. This runs inside
        // output capture so the ice ball spawn line is recorded.
        List<String> out = TestGame.output(() -> {
            for (int i = 0; i < 400 && villager.getHealth() == villager.getMaxHealth(); i++) TestGame.tick(1);
        });
        assertEquals(villager, plozoni.getTarget());
        assertTrue(villager.getHealth() < villager.getMaxHealth());
        assertTrue(out.stream().anyMatch(l -> l.startsWith("[entity] spawned dragonights:projectile_ice_ball")), out.toString());
        assertTrue(level.getEntitiesOfClass(IceBallEntity.class, AROUND).stream().noneMatch(b -> b.isInGround()));

        // 100 magic damage is used to kill it, and the captured output must hold its death sound
        // and snowflake particles.
        List<String> death = TestGame.output(() -> plozoni.hurt(level.damageSources().magic(), 100));
        assertTrue(death.stream().anyMatch(l -> l.startsWith("[sound] dragonights:plozoni_death")), death.toString());
        assertTrue(death.stream().anyMatch(l -> l.startsWith("[particle] minecraft:snowflake")), death.toString());
    }

    @Test
    void aPlozoniLeavesAPlayerTaggedSkorpionAlone() {
        TestGame.game();
        ServerLevel level = TestGame.level();
        TestGame.player().setPos(150.5, 64, 150.5);
        TestGame.command("/tag @s add skorpion");
        PlozoniEntity plozoni = DragonightsModEntities.PLOZONI.get().create(level);
        plozoni.setPos(154.5, 64, 150.5);
        level.addFreshEntity(plozoni);
        // 200 ticks pass with the tag and no target. After the tag is removed, up to 200 single
        // ticks are allowed for the Plozoni to target the player.
        TestGame.tick(200);
        assertEquals(null, plozoni.getTarget());
        TestGame.command("/tag @s remove skorpion");
        for (int i = 0; i < 200 && plozoni.getTarget() == null; i++) TestGame.tick(1);
        assertEquals(TestGame.player(), plozoni.getTarget());
    }
}
