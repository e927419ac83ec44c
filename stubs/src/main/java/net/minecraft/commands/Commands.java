// Stand-in of Minecraft's Commands: the server's command dispatcher.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import standin.Log;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /** Runs a command line (a leading slash is dropped); failures go back to the source as feedback. */
    public void performPrefixedCommand(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        Log.print("command", (source.getTextName().isEmpty() ? "(the game)" : source.getTextName()) + ": /" + line);
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            Log.print("command failed", e.getMessage());
            // Only the exception message is sent, whereas the game also shows the command text up
            // to where parsing failed.
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            Log.print("command failed", e.toString());
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
        }
    }
}
