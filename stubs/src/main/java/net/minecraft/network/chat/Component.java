// Stand-in of Minecraft's chat Component.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** The plain text, with translation keys resolved. */
    String getString();

    Style getStyle();

    List<Component> getSiblings();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
