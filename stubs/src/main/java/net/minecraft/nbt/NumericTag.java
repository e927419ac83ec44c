// Stand-in of Minecraft's numeric NBT tags (byte, int, long, float, double).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class NumericTag implements Tag {
    public static final byte BYTE = 1, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6;
    private final byte id;
    private final Number value;

    /**
     * Nothing ties the id to the number. NumericTag(INT, 2.7) reads back 2.7 but writes 2, whereas
     * the game's typed tags always hold their own type.
     */
    public NumericTag(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public Number getAsNumber() { return value; }
    @Override public byte getId() { return id; }
    @Override public Tag copy() { return this; }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case BYTE -> out.writeByte(value.byteValue());
            case INT -> out.writeInt(value.intValue());
            case LONG -> out.writeLong(value.longValue());
            case FLOAT -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override public String toString() { return value.toString(); }
}
