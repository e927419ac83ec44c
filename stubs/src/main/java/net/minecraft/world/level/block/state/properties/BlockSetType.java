// Stand-in of Minecraft's BlockSetType (sound and activation set of doors, buttons and plates).
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType STONE = new BlockSetType("stone");
}
