/*
 * Checks that the creative tabs together list every registered dragonights item once. The item
 * sets must match, and the total stack count must equal the set size, so an item listed twice in
 * any tab raises the count above it.
 */
package com.obtelor.dragonights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void theTabsListEveryRegisteredItemOnce() {
        TestGame.game();
        Set<ResourceLocation> listed = new HashSet<>();
        // Counts every stack across every tab, while listed keeps only the distinct item ids.
        int count = 0;
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            for (ItemStack stack : tab.buildContents()) {
                listed.add(BuiltInRegistries.ITEM.getKey(stack.getItem()));
                count++;
            }
        }
        Set<ResourceLocation> registered = new HashSet<>();
        // Only ids in the dragonights namespace make up the expected set.
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) if (id.getNamespace().equals("dragonights")) registered.add(id);
        assertEquals(registered, listed);
        assertEquals(registered.size(), count);
    }
}
