/*
 * Declares three block data map types and registers them when RegisterDataMapTypesEvent fires.
 * Each entry pairs a block with a replacement string, a stage and a radius. The three record types
 * share one layout but stay separate, so each map decodes to its own type. The static fields are
 * assigned only inside registerDataMaps, so they read as null before that event runs.
 */
package com.obtelor.dragonights.registry;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

public class ModDataMaps {
    /**
     * This stays null until registerDataMaps runs, so code that reads it during class loading or
     * earlier setup gets null.
     */
    public static DataMapType<Block, LefontiData> LEFONTI_REPLACEABLES;
    public record LefontiData(String replaced, int stage, int radius) {
        /**
         * All three fields are required, so a data entry missing replaced, stage or radius fails
         * to decode. The replaced value is kept as plain text and is not checked against any
         * registry here.
         */
        public static final Codec<LefontiData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("replaced").forGetter(LefontiData::replaced),
            Codec.INT.fieldOf("stage").forGetter(LefontiData::stage),
            Codec.INT.fieldOf("radius").forGetter(LefontiData::radius)
        ).apply(instance, LefontiData::new));
    }

    public static DataMapType<Block, CorruptedLefontiData> CORRUPTED_LEFONTI_REPLACEABLES;
    public record CorruptedLefontiData(String replaced, int stage, int radius) {
        public static final Codec<CorruptedLefontiData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("replaced").forGetter(CorruptedLefontiData::replaced),
            Codec.INT.fieldOf("stage").forGetter(CorruptedLefontiData::stage),
            Codec.INT.fieldOf("radius").forGetter(CorruptedLefontiData::radius)
        ).apply(instance, CorruptedLefontiData::new));
    }

    public static DataMapType<Block, FusiteData> FUSITE_REPLACEABLES;
    public record FusiteData(String replaced, int stage, int radius) {
        public static final Codec<FusiteData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("replaced").forGetter(FusiteData::replaced),
            Codec.INT.fieldOf("stage").forGetter(FusiteData::stage),
            Codec.INT.fieldOf("radius").forGetter(FusiteData::radius)
        ).apply(instance, FusiteData::new));
    }

    /**
     * This runs only if the class is subscribed to the bus that posts RegisterDataMapTypesEvent,
     * which is the mod bus.
     */
    @SubscribeEvent
    public static void registerDataMaps(RegisterDataMapTypesEvent event) {
        // Each map is built and stored before it is registered, so the static fields and the
        // registered types are the same objects. Its id is dragonights:<path>, and NeoForge reads
        // entries from data/<namespace>/data_maps/block/<path>.json.
        LEFONTI_REPLACEABLES = DataMapType.builder(ResourceLocation.fromNamespaceAndPath("dragonights", "lefonti_replaceables"), Registries.BLOCK, LefontiData.CODEC).build();
        CORRUPTED_LEFONTI_REPLACEABLES = DataMapType.builder(ResourceLocation.fromNamespaceAndPath("dragonights", "corrupted_lefonti_replaceables"), Registries.BLOCK, CorruptedLefontiData.CODEC).build();
        FUSITE_REPLACEABLES = DataMapType.builder(ResourceLocation.fromNamespaceAndPath("dragonights", "fusite_replaceables"), Registries.BLOCK, FusiteData.CODEC).build();
        event.register(LEFONTI_REPLACEABLES);
        event.register(CORRUPTED_LEFONTI_REPLACEABLES);
        event.register(FUSITE_REPLACEABLES);
    }
}
