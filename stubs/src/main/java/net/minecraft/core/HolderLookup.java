// Stand-in of Minecraft's HolderLookup: access to registries while (de)serializing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
