// Stand-in of Minecraft's EquipmentAsset (the model armour is drawn with).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
