// Stand-in of Minecraft's Biome; the stand-in keeps no climate or generation settings.
package net.minecraft.world.level.biome;

public class Biome {
}
