// Stand-in of Minecraft's MobEffectInstance: an effect with a duration and amplifier on one entity.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient, visible;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    /** One tick: applies the effect when due and counts down; false when the effect should be removed. */
    public boolean tick(ServerLevel level, LivingEntity entity) {
        if (duration <= 0) return false;
        MobEffect e = effect.value();
        if (e.shouldApplyEffectTickThisTick(duration, amplifier) && !e.applyEffectTick(level, entity, amplifier)) return false;
        duration--;
        return duration > 0;
    }

    /** What the player's save keeps of the effect (its id is the key it is saved under). */
    public CompoundTag save() {
        CompoundTag t = new CompoundTag();
        t.putInt("duration", duration);
        t.putInt("amplifier", amplifier);
        t.putBoolean("ambient", ambient);
        t.putBoolean("show_particles", visible);
        return t;
    }

    public static MobEffectInstance load(Holder<MobEffect> effect, CompoundTag t) {
        return new MobEffectInstance(effect, t.getInt("duration").orElse(0), t.getInt("amplifier").orElse(0), t.getBooleanOr("ambient", false), t.getBooleanOr("show_particles", true));
    }

    @Override
    public String toString() {
        return BuiltInRegistries.MOB_EFFECT.getKey(effect.value()) + " x" + (amplifier + 1) + ", " + duration + " ticks";
    }
}
