/*
 * Declares the tag keys, all in the dragonights namespace, that the mod uses to test blocks and
 * items. One block tag limits which blocks dragonite tools can harvest and one marks what lefonti
 * may replace. For each of three materials (lefonti, corrupted lefonti and fusite), one item tag
 * lists its tool materials and one lists what repairs its armor. The keys only name tags; their
 * contents come from data packs.
 */
package com.obtelor.dragonights.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static final TagKey<Block> LEFONTI_REPLACEABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_replaceable"));
    /**
     * Shared by all three dragonite tool materials in ModToolMaterials as the set of blocks those
     * tools can't harvest for drops.
     */
    public static final TagKey<Block> INCORRECT_FOR_DRAGONITE_TOOL = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "incorrect_for_dragonite_tool"));
    public static final TagKey<Item> LEFONTI_TOOL_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_tool_materials"));
    public static final TagKey<Item> REPAIRS_LEFONTI_ARMOR = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "repairs_lefonti_armor"));
    public static final TagKey<Item> CORRUPTED_LEFONTI_TOOL_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti_tool_materials"));
    public static final TagKey<Item> REPAIRS_CORRUPTED_LEFONTI_ARMOR = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "repairs_corrupted_lefonti_armor"));
    public static final TagKey<Item> FUSITE_TOOL_MATERIALS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "fusite_tool_materials"));
    public static final TagKey<Item> REPAIRS_FUSITE_ARMOR = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("dragonights", "repairs_fusite_armor"));
}
