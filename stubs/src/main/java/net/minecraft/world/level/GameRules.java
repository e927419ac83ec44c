// Stand-in of Minecraft's GameRules: named rules registered once, with values per server.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();

    /**
     * Only randomTickSpeed is registered in this stub; Minecraft registers many more rules.
     */
    public static final Key<IntegerValue> RULE_RANDOMTICKING = register("randomTickSpeed", Category.UPDATES, IntegerValue.create(3));

    private final Map<Key<?>, Value<?>> values = new LinkedHashMap<>();

    public GameRules() {
        KEYS.values().forEach(k -> values.put(k, k.type.get()));
    }

    public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
        if (KEYS.containsKey(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        Key<T> key = new Key<>(name, category, type);
        KEYS.put(name, key);
        return key;
    }

    public static Key<?> byName(String name) { return KEYS.get(name); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) {
        // A key with no value yet gets a fresh default here; Minecraft fills every key when
        // GameRules is built and only looks it up.
        return (T) values.computeIfAbsent(key, k -> k.type.get());
    }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }
    public int getInt(Key<IntegerValue> key) { return getRule(key).get(); }

    public enum Category { PLAYER, UPDATES, CHAT, DROPS, MISC, MOBS, SPAWNING }

    public static final class Key<T extends Value<T>> {
        private final String id;
        private final Category category;
        private final Type<T> type;

        private Key(String id, Category category, Type<T> type) {
            this.id = id;
            this.category = category;
            this.type = type;
        }

        public String getId() { return id; }
        @Override public String toString() { return id; }
    }

    public static final class Type<T extends Value<T>> implements Supplier<T> {
        private final Supplier<T> factory;

        private Type(Supplier<T> factory) { this.factory = factory; }

        @Override public T get() { return factory.get(); }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract void setFromString(String value);
        public abstract String serialize();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public static Type<BooleanValue> create(boolean def) {
            return new Type<>(() -> {
                BooleanValue v = new BooleanValue();
                v.value = def;
                return v;
            });
        }

        public boolean get() { return value; }
        public void set(boolean v) { value = v; }

        @Override
        public void setFromString(String s) {
            if (!s.equals("true") && !s.equals("false")) throw new IllegalArgumentException("Invalid boolean '" + s + "'");
            value = Boolean.parseBoolean(s);
        }

        @Override public String serialize() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public static Type<IntegerValue> create(int def) {
            return new Type<>(() -> {
                IntegerValue v = new IntegerValue();
                v.value = def;
                return v;
            });
        }

        public int get() { return value; }
        public void set(int v) { value = v; }
        @Override public void setFromString(String s) { value = Integer.parseInt(s); }
        @Override public String serialize() { return Integer.toString(value); }
    }
}
