// Stand-in of Minecraft's string NBT tag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record StringTag(String value) implements Tag {
    public static final byte ID = 8;

    @Override public byte getId() { return ID; }
    @Override public Tag copy() { return this; }
    @Override public void write(DataOutput out) throws IOException { out.writeUTF(value); }
    /**
     * Unlike the game, quotes and backslashes inside value are not escaped.
     */
    @Override public String toString() { return '"' + value + '"'; }
}
