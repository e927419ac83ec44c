/*
 * Defines TagKey constants for block and entity-type tags, grouped by the namespace they live in:
 * vanilla "minecraft" tags, shared "c" convention tags, and the mod's own "dragonights" tags. Each
 * key only pairs a registry with a resource location. Which blocks or entity types belong to a tag
 * comes from tag data loaded at runtime, so editing a path here changes which tag is consulted,
 * not its contents. Other code reads these fields directly. For example, DragoniteAbility filters
 * nearby entities by CAN_DEACTIVATE_DRAGONITE.
 */
package com.obtelor.dragonights;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

/**
 * Only a holder for the nested index classes; nothing here has state beyond the static final keys.
 */
public class GlobalReferences {
    /**
     * Keys under the "minecraft" namespace, so their membership is whatever the loaded vanilla tag
     * data lists.
     */
    public static class MinecraftIndex {
        public static class BlockTags {
            /**
             * TagKey.create does not check that the tag exists, so a misspelled path is not caught
             * here; it just names a tag nobody defines.
             */
            public static final TagKey<Block> DIRT = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "dirt"));
            public static final TagKey<Block> LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "logs"));

            public static final TagKey<Block> WOODEN_BUTTONS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_buttons"));
            public static final TagKey<Block> WOODEN_DOORS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_doors"));
            public static final TagKey<Block> WOODEN_FENCES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_fences"));
            public static final TagKey<Block> WOODEN_PRESSURE_PLATES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_pressure_plates"));
            public static final TagKey<Block> WOODEN_SLABS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_slabs"));
            public static final TagKey<Block> WOODEN_STAIRS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_stairs"));
            public static final TagKey<Block> WOODEN_TRAPDOORS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "wooden_trapdoors"));
            public static final TagKey<Block> PLANKS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("minecraft", "planks"));
        }
    }

    /**
     * Keys under the "c" namespace, the common tag namespace that several mods can add entries to.
     */
    public static class NeoForgeIndex {
        public static class BlockTags {
            public static final TagKey<Block> STONES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "stones"));
            public static final TagKey<Block> STRIPPED_LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "stripped_logs"));
            public static final TagKey<Block> STRIPPED_WOODS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "stripped_woods"));

            public static final TagKey<Block> SANDS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "sands"));
            public static final TagKey<Block> GRAVELS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "gravels"));
        }
    }


    /**
     * Keys under the mod's own "dragonights" namespace, whose tag data must be supplied with the
     * mod for them to match anything.
     */
    public static class DragonightsIndex {
        public static class BlockTags {
            // Lefonti
            public static final TagKey<Block> LEFONTI_REPLACEABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_replaceable"));
            /**
             * Each block tag here is a separate list, so a block can be in several at once, such
             * as both mossable and rootable.
             */
            public static final TagKey<Block> LEFONTI_MOSSABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_mossable"));
            public static final TagKey<Block> LEFONTI_ROOTABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_rootable"));
            public static final TagKey<Block> LEFONTI_VINEABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_vineable"));
            public static final TagKey<Block> LEFONTI_GROWABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_growable"));

            // Corrupted Lefonti
            public static final TagKey<Block> CORRUPTED_LEFONTI_REPLACEABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti_replaceable"));

            // Fusite
            public static final TagKey<Block> FUSITE_REPLACEABLE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("dragonights", "fusite_replaceable"));
        }

        /**
         * Entity tags are keyed on EntityType<?> because the entity-type registry holds wildcard
         * types; checks use entity.getType().is(tag).
         */
        public static class EntityTags {
            //Dragonights
            public static final TagKey<EntityType<?>> CAN_DEACTIVATE_DRAGONITE = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("dragonights", "can_deactivate_dragonite"));
            /**
             * Like CAN_DEACTIVATE_DRAGONITE, membership is decided by data, not by code in this
             * class.
             */
            public static final TagKey<EntityType<?>> IMMUNE_TO_CORRUPTED_LEFONTI = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("dragonights", "immune_to_corrupted_lefonti"));
            public static final TagKey<EntityType<?>> IMMUNE_TO_FUSITE = TagKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("dragonights", "immune_to_fusite"));
        }
    }
}
