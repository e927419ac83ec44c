// Stand-in loader part: loads the vanilla content and the base attributes of vanilla living entities.
package standin;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

final class Bootstrap {
    private Bootstrap() {}

    static void run() {
        Object[] touch = {net.neoforged.neoforge.registries.NeoForgeRegistries.ATTACHMENT_TYPES, SoundEvents.ENDERMAN_SCREAM, ParticleTypes.PORTAL, Blocks.AIR, Fluids.WATER, Items.AIR, MobEffects.NAUSEA, Potions.THICK, EntityType.PLAYER};
        DefaultAttributes.put(EntityType.PLAYER, LivingEntity.createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1).build());
        // Endermen get no follow range here, whereas vanilla gives them 64.
        DefaultAttributes.put(EntityType.ENDERMAN, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 7.0).build());
        DefaultAttributes.put(EntityType.VILLAGER, Mob.createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5).build());
        // Iron golems here lack the knockback resistance of 1.0 and the attack damage of 15 that
        // vanilla gives them.
        DefaultAttributes.put(EntityType.IRON_GOLEM, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.25).build());
        DefaultAttributes.put(EntityType.SNOW_GOLEM, Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 4.0).add(Attributes.MOVEMENT_SPEED, 0.2).build());
    }
}
