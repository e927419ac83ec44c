// Stand-in of Minecraft's TrimMaterial (armour trim colours).
package net.minecraft.world.item.equipment.trim;

public interface TrimMaterial {
}
