// Stand-in of Minecraft's EntityArgument: the argument holds a selector (@s, @a, @e or a player's name), resolved when read.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public final class EntityArgument {
    private EntityArgument() {}

    /** The entities the selector matches; throws when it matches none. */
    public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        String selector = context.getArgument(name, String.class);
        List<Entity> found = new ArrayList<>();
        switch (selector) {
            case "@s" -> { if (source.getEntity() != null) found.add(source.getEntity()); }
            case "@a" -> found.addAll(source.getServer().getPlayerList().getPlayers());
            // Searches only the source's level within a fixed box, whereas the game's plain @e
            // covers every loaded level.
            case "@e" -> found.addAll(source.getLevel().getEntitiesOfClass(Entity.class, new AABB(-3.0E7, -2048, -3.0E7, 3.0E7, 2048, 3.0E7)));
            default -> {
                // Other selectors, such as @p, @r or a UUID, are looked up here as a player name
                // and so match nothing.
                ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(selector);
                if (player != null) found.add(player);
            }
        }
        if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
        return found;
    }
}
