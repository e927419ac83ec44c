/*
 * Checks that using a stick fires an arrow only after the player gains the is_dragonight tag, and
 * that the arrow is owned by the player, has base damage 6.0, cannot be picked up and leaves the
 * single stick in hand.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class StickProjectileTest {
    private static List<Arrow> arrows() {
        // Counts only arrows inside x and z from -64 to 64 and heights 0 to 128.
        return TestGame.level().getEntitiesOfClass(Arrow.class, new AABB(-64, 0, -64, 64, 128, 64));
    }

    @Test
    void aTaggedDragonightFiresAnArrowFromAStick() {
        TestGame.game();
        TestGame.player().setXRot(-30);
        TestGame.hold("minecraft:stick");
        TestGame.use(1);
        assertEquals(0, arrows().size(), "an untagged player throws nothing");
        TestGame.command("/tag @s add is_dragonight");
        TestGame.use(1);
        List<Arrow> shot = arrows();
        assertEquals(1, shot.size());
        assertEquals(TestGame.player(), shot.get(0).getOwner());
        assertEquals(6.0, shot.get(0).getBaseDamage());
        assertEquals(AbstractArrow.Pickup.DISALLOWED, shot.get(0).pickup);
        assertEquals(1, TestGame.player().getMainHandItem().getCount(), "the stick is kept");
    }
}
