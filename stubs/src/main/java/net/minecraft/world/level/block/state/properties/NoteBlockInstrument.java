// Stand-in of Minecraft's note block instruments (note blocks are not simulated; a block only names its instrument).
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    BASEDRUM
}
