// Stand-in of Minecraft's compound NBT tag, with the Optional getters of the current version.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class CompoundTag implements Tag {
    public static final byte ID = 10;
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Set<String> keySet() { return tags.keySet(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Tag get(String key) { return tags.get(key); }
    public void remove(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public void putBoolean(String key, boolean v) { tags.put(key, new NumericTag(NumericTag.BYTE, (byte) (v ? 1 : 0))); }
    public void putInt(String key, int v) { tags.put(key, new NumericTag(NumericTag.INT, v)); }
    public void putDouble(String key, double v) { tags.put(key, new NumericTag(NumericTag.DOUBLE, v)); }
    public void putString(String key, String v) { tags.put(key, new StringTag(v)); }

    private Optional<Number> number(String key) {
        return tags.get(key) instanceof NumericTag n ? Optional.of(n.getAsNumber()) : Optional.empty();
    }

    public Optional<Boolean> getBoolean(String key) { return number(key).map(n -> n.byteValue() != 0); }
    public Optional<Integer> getInt(String key) { return number(key).map(Number::intValue); }
    public Optional<Double> getDouble(String key) { return number(key).map(Number::doubleValue); }
    public Optional<String> getString(String key) { return tags.get(key) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty(); }
    public Optional<CompoundTag> getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }

    public boolean getBooleanOr(String key, boolean def) { return getBoolean(key).orElse(def); }
    public double getDoubleOr(String key, double def) { return getDouble(key).orElse(def); }
    public String getStringOr(String key, String def) { return getString(key).orElse(def); }

    @Override public byte getId() { return ID; }

    @Override
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.copy()));
        return c;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag c = new CompoundTag();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            // Only byte, int, long, float, double, string and compound payloads are decoded; any
            // other id, such as a list or array that the game reads fine, throws IOException.
            c.tags.put(key, switch (id) {
                case NumericTag.BYTE -> new NumericTag(id, in.readByte());
                case NumericTag.INT -> new NumericTag(id, in.readInt());
                case NumericTag.LONG -> new NumericTag(id, in.readLong());
                case NumericTag.FLOAT -> new NumericTag(id, in.readFloat());
                case NumericTag.DOUBLE -> new NumericTag(id, in.readDouble());
                case StringTag.ID -> new StringTag(in.readUTF());
                case ID -> read(in);
                default -> throw new IOException("Unknown tag type " + id);
            });
        }
        return c;
    }

    /**
     * Equality compares the maps' printed text. So a byte 1 and an int 1 under the same key count
     * as equal here, while the game treats tags of different types as unequal.
     */
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.toString().equals(tags.toString()); }
    @Override public int hashCode() { return tags.toString().hashCode(); }
    @Override public String toString() { return tags.toString(); }
}
