/*
 * Defines three tool materials with identical stats and the same block-exclusion tag from ModTags;
 * they differ only in the item tag that repairs them.
 */
package com.obtelor.dragonights.registry;

import net.minecraft.world.item.ToolMaterial;

public class ModToolMaterials {
    /**
     * Arguments in order: blocks that won't drop, durability 64, mining speed 3.5, attack damage
     * bonus 1.5, enchantability 28, then repair items.
     */
    public static final ToolMaterial DRAGONITE_LEFONTI_MATERIAL = new ToolMaterial(
            ModTags.INCORRECT_FOR_DRAGONITE_TOOL,
            64,
            3.5f,
            1.5f,
            28,
            ModTags.LEFONTI_TOOL_MATERIALS
    );
    public static final ToolMaterial DRAGONITE_CORRUPTED_LEFONTI_MATERIAL = new ToolMaterial(
            ModTags.INCORRECT_FOR_DRAGONITE_TOOL,
            64,
            3.5f,
            1.5f,
            28,
            ModTags.CORRUPTED_LEFONTI_TOOL_MATERIALS
    );
    public static final ToolMaterial DRAGONITE_FUSITE_MATERIAL = new ToolMaterial(
            ModTags.INCORRECT_FOR_DRAGONITE_TOOL,
            64,
            3.5f,
            1.5f,
            28,
            ModTags.FUSITE_TOOL_MATERIALS
    );
}
