// Stand-in of Minecraft's ItemStack: an item, a count and damage.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import standin.Log;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int n) { count -= n; }
    public void grow(int n) { count += n; }
    public int getMaxDamage() { return isEmpty() ? 0 : item.getMaxDamage(); }
    public int getDamageValue() { return damage; }
    public boolean isDamageableItem() { return getMaxDamage() > 0; }
    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(item, count);
        s.damage = damage;
        return s;
    }

    /** Wears the item down; at full damage the stack breaks. Creative players wear nothing. */
    public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
        if (!isDamageableItem() || entity.level().isClientSide() || (entity instanceof Player p && p.isCreative())) return;
        // The full amount is added; Minecraft first lets enchantments such as Unbreaking reduce
        // it.
        damage += amount;
        Log.print("item", this + " durability " + (getMaxDamage() - damage) + "/" + getMaxDamage());
        if (damage >= getMaxDamage()) {
            Log.print("item", entity + " broke " + item);
            shrink(1);
            damage = 0;
        }
    }

    @Override public String toString() { return isEmpty() ? "empty" : count + " " + item; }
}
