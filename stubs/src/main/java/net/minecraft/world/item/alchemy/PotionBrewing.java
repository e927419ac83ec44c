// Stand-in of Minecraft's PotionBrewing: potion + ingredient -> potion mixes.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class PotionBrewing {
    private final List<Mix> mixes;

    private PotionBrewing(List<Mix> mixes) {
        this.mixes = mixes;
    }

    /** What brewing this ingredient into this potion gives, if anything. */
    public Optional<Holder<Potion>> mix(Item ingredient, Holder<Potion> input) {
        // There are only potion-to-potion mixes; Minecraft also has container mixes that turn a
        // potion into its splash or lingering form.
        return mixes.stream().filter(m -> m.ingredient == ingredient && m.from.value() == input.value()).map(m -> m.to).findFirst();
    }

    private record Mix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {}

    public static class Builder {
        private final List<Mix> mixes = new ArrayList<>();

        public void addMix(Holder<Potion> from, Item ingredient, Holder<Potion> to) {
            mixes.add(new Mix(from, ingredient, to));
        }

        public PotionBrewing build() { return new PotionBrewing(List.copyOf(mixes)); }
    }
}
