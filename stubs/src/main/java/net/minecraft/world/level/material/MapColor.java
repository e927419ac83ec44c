// Stand-in of Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * Holds no id and compares by colour, unlike Minecraft's MapColor.
 */
public record MapColor(int col) {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor GRASS = new MapColor(0x7FB238);
    public static final MapColor DIRT = new MapColor(0x976D4D);
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor WATER = new MapColor(0x4040FF);
    public static final MapColor COLOR_BLACK = new MapColor(0x191919);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(0x999999);
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(0x7FCC19);
    public static final MapColor COLOR_PINK = new MapColor(0xF27FA5);
}
