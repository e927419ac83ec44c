// Stand-in of Brigadier's DoubleArgumentType: reading a parsed decimal argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class DoubleArgumentType {
    private DoubleArgumentType() {}

    public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
}
