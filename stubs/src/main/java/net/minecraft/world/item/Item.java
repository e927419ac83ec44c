// Stand-in of Minecraft's Item and its Properties builder (tool, armour and durability data included).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    public Item(Properties properties) {
        if (properties.id == null) throw new NullPointerException("Item id not set");
        this.properties = properties;
    }

    public Properties properties() { return properties; }
    @Override public Item asItem() { return this; }
    public int getMaxDamage() { return properties.maxDamage; }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public boolean mineBlock(ItemStack stack, Level level, net.minecraft.world.level.block.state.BlockState state, BlockPos pos, net.minecraft.world.entity.LivingEntity miner) {
        // Any damageable item, armour included, wears by 1 per block, even for blocks that break
        // at once; Minecraft wears only tools, and not on instant-break blocks.
        if (properties.maxDamage > 0) stack.hurtAndBreak(1, miner, InteractionHand.MAIN_HAND);
        return true;
    }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        private ResourceKey<Item> id;
        private int maxDamage;
        private ResourceKey<TrimMaterial> trimMaterial;
        private ToolMaterial toolMaterial;
        private float attackDamage, attackSpeed;
        private ArmorMaterial armorMaterial;
        private ArmorType armorType;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties durability(int damage) { this.maxDamage = damage; return this; }
        public Properties trimMaterial(ResourceKey<TrimMaterial> material) { this.trimMaterial = material; return this; }

        public Properties tool(ToolMaterial material, float attackDamage, float attackSpeed) {
            this.toolMaterial = material;
            this.attackDamage = attackDamage + material.attackDamageBonus();
            this.attackSpeed = attackSpeed;
            return durability(material.durability());
        }

        /**
         * These are the same as tool here; Minecraft also sets which blocks each one mines well
         * and how fast.
         */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return tool(material, attackDamage, attackSpeed); }
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return tool(material, attackDamage, attackSpeed); }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            this.armorMaterial = material;
            this.armorType = type;
            return durability(type.getDurability(material.durability()));
        }

        public ResourceKey<Item> id() { return id; }
    }
}
