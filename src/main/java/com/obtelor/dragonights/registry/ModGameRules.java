/*
 * Adds two boolean game rules, both defaulting to true, whose keys stay null until register()
 * runs.
 */
package com.obtelor.dragonights.registry;

import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static GameRules.Key<GameRules.BooleanValue> CRYSTAL_GRIEFING;
    public static GameRules.Key<GameRules.BooleanValue> DRAGONIGHTS_EXPERIMENTAL;

    /**
     * Call this once, because vanilla GameRules throws when the same rule name is registered
     * twice. The quoted strings are the names used with /gamerule, spelled exactly as written.
     */
    public static void register() {
        CRYSTAL_GRIEFING = GameRules.register("crystalGreifing", GameRules.Category.UPDATES, GameRules.BooleanValue.create(true));
        DRAGONIGHTS_EXPERIMENTAL = GameRules.register("dragonightsExperimental", GameRules.Category.MISC, GameRules.BooleanValue.create(true));
    }
}
