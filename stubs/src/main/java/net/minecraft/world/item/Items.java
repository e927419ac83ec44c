// Stand-in of Minecraft's vanilla items (those the mod names).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    private Items() {}

    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, props("air")));
    public static final Item STICK = register("stick", new Item(props("stick")));
    public static final Item REDSTONE = register("redstone", new Item(props("redstone")));
    /**
     * A plain Item here; Minecraft's arrow item can create an arrow entity.
     */
    public static final Item ARROW = register("arrow", new Item(props("arrow")));

    private static Item.Properties props(String name) {
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        if (item instanceof BlockItem b) b.registerBlocks();
        return item;
    }
}
