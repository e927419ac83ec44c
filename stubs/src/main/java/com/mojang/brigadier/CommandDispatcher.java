// Stand-in of Brigadier's CommandDispatcher: walks the command tree word by word and runs the command it ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                if (reader.getString().charAt(reader.getCursor()) != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data at: " + reader.getRemaining());
                reader.setCursor(reader.getCursor() + 1);
            }
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            int start = reader.getCursor();
            // Takes the first usable child that reads, in insertion order, and never backtracks if
            // later words then fail; Brigadier parses each relevant child on to the end and keeps
            // the best result.
            for (CommandNode<S> child : node.getChildren().values()) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                if (child.isLiteral()) {
                    if (reader.readUnquotedString().equals(child.getName())) {
                        next = child;
                        break;
                    }
                } else {
                    try {
                        args.put(child.getName(), child.getType().parse(reader));
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        failure = e;
                    }
                }
            }
            if (next == null) {
                if (failure != null) throw failure;
                throw new CommandSyntaxException(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command");
            }
            node = next;
        }
        if (node == root || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
