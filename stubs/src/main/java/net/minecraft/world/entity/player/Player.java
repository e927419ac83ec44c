// Stand-in of Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private boolean creative;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory getInventory() { return inventory; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    @Override public String getScoreboardName() { return name; }
    @Override public Component getName() { return Component.literal(name); }

    public abstract void displayClientMessage(Component message, boolean actionBar);

    /**
     * This leaves containerMenu null; Minecraft sets it back to the player's own inventory menu.
     */
    public void closeContainer() { containerMenu = null; }

    @Override protected void onDeathRemove() {}

    @Override public String toString() { return name; }
}
