// Stand-in of Minecraft's LivingEntity: health, damage, death, effects, hands and attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import standin.Log;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private boolean dead;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private boolean usingItem;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.STEP_HEIGHT);
    }

    /**
     * Returns only the base value, because this stub has no attribute modifiers, which the game
     * adds on top.
     */
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public boolean isDeadOrDying() { return health <= 0; }
    @Override public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
    public RandomSource getRandom() { return random; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || dead || amount <= 0) return false;
        float armor = (float) getAttributeValue(Attributes.ARMOR);
        // The game's armor reduction also uses toughness and the damage dealt, but here only armor
        // counts, capped at 20, so 10 armor turns 10 damage into 10 × (1 − 10/25) = 6.
        float taken = amount * (1.0F - Math.min(20.0F, armor) / 25.0F);
        health = Math.max(0, health - taken);
        Log.print("hurt", this + " took " + String.format(java.util.Locale.ROOT, "%.1f", taken) + " (" + source + "), health " + String.format(java.util.Locale.ROOT, "%.1f", health));
        playEntitySound(getHurtSound(source));
        if (health <= 0) die(source);
        return true;
    }

    /**
     * Unlike the game, nothing drops here, and the entity leaves at once through onDeathRemove
     * rather than after its death animation.
     */
    public void die(DamageSource source) {
        if (dead) return;
        dead = true;
        Log.print("death", this + " died (" + source + ")");
        playEntitySound(getDeathSound());
        onDeathRemove();
    }

    /** Mobs leave the world when they die; players stay until they respawn. */
    protected void onDeathRemove() { discard(); }

    public boolean isDead() { return dead; }

    protected void playEntitySound(SoundEvent sound) {
        if (sound != null && !isSilent()) level().playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }

    /**
     * Always replaces any effect of the same kind and returns true, where the game first checks
     * whether the entity can be affected and merges with an existing effect.
     */
    public boolean addEffect(MobEffectInstance instance) {
        activeEffects.put(instance.getEffect().value(), instance);
        Log.print("effect", this + " gained " + instance);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) Log.print("effect", this + " lost " + removed);
        return removed != null;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect().value()) != instance) continue;
            if (!instance.tick((ServerLevel) level(), this)) {
                if (activeEffects.get(instance.getEffect().value()) == instance) removeEffect(instance.getEffect());
            }
        }
    }

    /** The save keeps active effects, as the game's player save does. */
    @Override
    public CompoundTag saveStandIn() {
        CompoundTag t = super.saveStandIn();
        CompoundTag effects = new CompoundTag();
        activeEffects.forEach((effect, instance) -> effects.put(BuiltInRegistries.MOB_EFFECT.getKey(effect).toString(), instance.save()));
        t.put("active_effects", effects);
        return t;
    }

    @Override
    public void loadStandIn(CompoundTag t) {
        super.loadStandIn(t);
        t.getCompound("active_effects").ifPresent(effects -> {
            for (String id : effects.keySet()) {
                MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(ResourceLocation.parse(id));
                if (effect != null) activeEffects.put(effect, MobEffectInstance.load(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), effects.getCompound(id).orElseThrow()));
            }
        });
    }

    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public void swing(InteractionHand hand) { swing(hand, false); }

    public void swing(InteractionHand hand, boolean updateSelf) {
        Log.print(level().isClientSide() ? "client" : "swing", this + " swings " + hand.name().toLowerCase());
    }

    public InteractionHand getUsedItemHand() { return usedItemHand; }

    public void startUsingItem(InteractionHand hand) {
        usedItemHand = hand;
        usingItem = true;
    }

    /** Whether nothing solid stands between the two pairs of eyes. */
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition(), to = other.getEyePosition();
        return clipBlocks(level(), from, to, false).getType() == net.minecraft.world.phys.HitResult.Type.MISS;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && !dead) tickEffects();
    }
}
