/*
 * Defines three armor materials with identical stats; they differ only in the item tag that
 * repairs them and the equipment asset used to draw them.
 */
package com.obtelor.dragonights.registry;

import java.util.EnumMap;

import net.minecraft.Util;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;

public class ModArmorMaterials {
    /**
     * The first argument is a durability multiplier applied to each piece's vanilla base
     * durability, so a helmet gets 11×2=22, a chestplate 16×2=32, leggings 15×2=30 and boots
     * 13×2=26. The defense map gives a full set 2+4+5+2=13 armor points; 28 is the enchantability,
     * and toughness and knockback resistance are both zero.
     */
    public static final ArmorMaterial DRAGONITE_LEFONTI_MATERIAL = new ArmorMaterial(2, Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 2);
        map.put(ArmorType.LEGGINGS, 4);
        map.put(ArmorType.CHESTPLATE, 5);
        map.put(ArmorType.HELMET, 2);
    }), 28, SoundEvents.ARMOR_EQUIP_DIAMOND, 0.0F, 0.0F, ModTags.REPAIRS_LEFONTI_ARMOR, ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti")));
    /**
     * Same stats as the lefonti material; only the repair tag and the corrupted_lefonti asset
     * differ.
     */
    public static final ArmorMaterial DRAGONITE_CORRUPTED_LEFONTI_MATERIAL = new ArmorMaterial(2, Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 2);
        map.put(ArmorType.LEGGINGS, 4);
        map.put(ArmorType.CHESTPLATE, 5);
        map.put(ArmorType.HELMET, 2);
    }), 28, SoundEvents.ARMOR_EQUIP_DIAMOND, 0.0F, 0.0F, ModTags.REPAIRS_CORRUPTED_LEFONTI_ARMOR, ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti")));
    /**
     * Same stats again, repaired by the fusite tag and drawn with the fusite asset.
     */
    public static final ArmorMaterial DRAGONITE_FUSITE_MATERIAL = new ArmorMaterial(2, Util.make(new EnumMap<>(ArmorType.class), map -> {
        map.put(ArmorType.BOOTS, 2);
        map.put(ArmorType.LEGGINGS, 4);
        map.put(ArmorType.CHESTPLATE, 5);
        map.put(ArmorType.HELMET, 2);
    }), 28, SoundEvents.ARMOR_EQUIP_DIAMOND, 0.0F, 0.0F, ModTags.REPAIRS_FUSITE_ARMOR, ResourceKey.create(EquipmentAssets.ROOT_ID, ResourceLocation.fromNamespaceAndPath("dragonights", "fusite")));
}
