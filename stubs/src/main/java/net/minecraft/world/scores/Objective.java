// Stand-in of Minecraft's scoreboard Objective.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Objective {
    private final String name;
    private final Component displayName;

    Objective(String name, ObjectiveCriteria criteria, Component displayName) {
        this.name = name;
        // The criteria argument is dropped; Minecraft's Objective keeps it.
        this.displayName = displayName;
    }

    public String getName() { return name; }
    public Component getDisplayName() { return displayName; }
}
