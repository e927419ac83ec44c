// Stand-in of Minecraft's KeyMapping: a named key that the console can press and release.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private final int defaultKey;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int defaultKey, String category) {
        this.name = name;
        this.defaultKey = defaultKey;
        this.category = category;
        ALL.put(name, this);
    }

    public static KeyMapping byName(String name) { return ALL.get(name); }
    public static Map<String, KeyMapping> all() { return ALL; }

    public String getName() { return name; }
    public boolean isDown() { return down; }

    public void setDown(boolean down) {
        // Counts a click on each up-to-down change; the game's setDown only sets the flag, and its
        // clicks come from the static click method.
        if (down && !this.down) clickCount++;
        this.down = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
