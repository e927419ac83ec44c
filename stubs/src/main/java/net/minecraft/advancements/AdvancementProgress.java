// Stand-in of Minecraft's AdvancementProgress.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) {
        this.advancement = advancement;
    }

    public boolean grant(String criterion) { return advancement.criteria().contains(criterion) && done.add(criterion); }
    /**
     * Needs every criterion, unlike the game, where one per requirement group suffices.
     */
    public boolean isDone() { return done.containsAll(advancement.criteria()); }

    public Iterable<String> getRemainingCriteria() {
        List<String> out = new ArrayList<>(advancement.criteria());
        out.removeAll(done);
        return out;
    }
}
