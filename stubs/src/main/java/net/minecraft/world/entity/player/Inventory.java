// Stand-in of Minecraft's player Inventory; the stand-in keeps only the hands, on the player.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
