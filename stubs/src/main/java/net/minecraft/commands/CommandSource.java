// Stand-in of Minecraft's CommandSource: where command feedback goes.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource NULL = message -> {};

    void sendSystemMessage(Component message);
}
