// Stand-in of Minecraft's BeaconBlock (the beam itself is not simulated).
package net.minecraft.world.level.block;

public class BeaconBlock extends Block {
    public BeaconBlock(Properties properties) {
        super(properties);
    }
}
