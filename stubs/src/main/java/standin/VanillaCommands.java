// The stand-in's own game commands for the console player: setblock, fillbiome, summon, gamerule, scoreboard, tag, effect, give, tp.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

final class VanillaCommands {
    private VanillaCommands() {}

    private interface Handler {
        void run(CommandSourceStack source, String[] args) throws CommandSyntaxException;
    }

    static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        add(dispatcher, "setblock", VanillaCommands::setblock);
        add(dispatcher, "fillbiome", VanillaCommands::fillbiome);
        add(dispatcher, "summon", VanillaCommands::summon);
        add(dispatcher, "gamerule", VanillaCommands::gamerule);
        add(dispatcher, "scoreboard", VanillaCommands::scoreboard);
        add(dispatcher, "tag", VanillaCommands::tag);
        add(dispatcher, "effect", VanillaCommands::effect);
        add(dispatcher, "give", VanillaCommands::give);
        add(dispatcher, "tp", VanillaCommands::tp);
    }

    private static void add(CommandDispatcher<CommandSourceStack> dispatcher, String name, Handler handler) {
        // Takes everything after the name as one string split on spaces and checks no permission
        // level, unlike the game, whose commands parse typed arguments and mostly need level 2.
        dispatcher.register(Commands.literal(name).then(Commands.argument("args", StringArgumentType.greedyString()).executes(ctx -> {
            handler.run(ctx.getSource(), StringArgumentType.getString(ctx, "args").trim().split("\\s+"));
            return 1;
        })));
    }

    private static CommandSyntaxException error(String message) { return new CommandSyntaxException(message); }

    private static void need(String[] args, int n, String usage) throws CommandSyntaxException {
        if (args.length < n) throw error("Usage: " + usage);
    }

    private static double coord(String s, double base) throws CommandSyntaxException {
        return coord(s, base, false);
    }

    /** A coordinate; with center, a whole number names the middle of its block, as the game's entity positions do. */
    private static double coord(String s, double base, boolean center) throws CommandSyntaxException {
        try {
            // Only absolute and ~ relative values are read; the game's ^ local coordinates fail
            // here as a parse error.
            if (s.startsWith("~")) return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
            return Double.parseDouble(s) + (center && !s.contains(".") ? 0.5 : 0);
        } catch (NumberFormatException e) {
            throw error("Expected a coordinate, found " + s);
        }
    }

    private static BlockPos pos(CommandSourceStack source, String[] a, int i) throws CommandSyntaxException {
        Vec3 p = source.getPosition();
        return BlockPos.containing(coord(a[i], p.x), coord(a[i + 1], p.y), coord(a[i + 2], p.z));
    }

    private static ResourceLocation id(String s) throws CommandSyntaxException {
        ResourceLocation id = ResourceLocation.tryParse(s);
        if (id == null) throw error("Invalid id " + s);
        return id;
    }

    private static Entity target(CommandSourceStack source, String s) throws CommandSyntaxException {
        // Only @s and player names resolve, where the game also takes selectors such as @p, @a and
        // @e, and UUIDs.
        if (s.equals("@s")) {
            if (source.getEntity() == null) throw error("No entity was found");
            return source.getEntity();
        }
        ServerPlayer p = source.getServer().getPlayerList().getPlayerByName(s);
        if (p == null) throw error("No player was found");
        return p;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static BlockState blockState(String s) throws CommandSyntaxException {
        int bracket = s.indexOf('[');
        Block block = BuiltInRegistries.BLOCK.getValue(id(bracket < 0 ? s : s.substring(0, bracket)));
        if (block == null) throw error("Unknown block type '" + s + "'");
        BlockState state = block.defaultBlockState();
        if (bracket >= 0) {
            for (String pair : s.substring(bracket + 1, s.length() - 1).split(",")) {
                String[] kv = pair.split("=");
                Property property = block.getStateDefinition().getProperty(kv[0]);
                if (property == null) throw error("Block " + s + " does not have a property " + kv[0]);
                java.util.Optional<?> value = property.getValue(kv[1]);
                if (value.isEmpty()) throw error("Invalid value " + kv[1] + " for property " + kv[0]);
                state = state.setValue(property, (Comparable) value.get());
            }
        }
        return state;
    }

    private static void setblock(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 4, "setblock <x> <y> <z> <block>");
        BlockPos pos = pos(source, a, 0);
        if (!source.getLevel().setBlock(pos, blockState(a[3]), 3)) throw error("Could not set the block");
        source.sendSuccess(() -> Component.literal("Changed the block at " + pos), true);
    }

    private static void fillbiome(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 7, "fillbiome <from> <to> <biome>");
        BlockPos from = pos(source, a, 0), to = pos(source, a, 3);
        ResourceLocation biome = id(a[6]);
        if (!BuiltInRegistries.BIOME.containsKey(biome)) throw error("Can't find element '" + biome + "' of type 'minecraft:worldgen/biome'");
        int count = 0;
        // Sets and counts every block position with no volume limit, where the game sets whole
        // 4x4x4 biome cells and counts those.
        for (BlockPos p : BlockPos.betweenClosed(from, to)) {
            source.getLevel().setBiome(p, biome);
            count++;
        }
        int n = count;
        source.sendSuccess(() -> Component.literal(n + " biome entries set"), true);
    }

    private static void summon(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 1, "summon <entity> [<x> <y> <z>]");
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id(a[0]));
        if (type == null) throw error("Unknown entity " + a[0]);
        Vec3 p = source.getPosition();
        Vec3 at = a.length >= 4 ? new Vec3(coord(a[1], p.x, true), coord(a[2], p.y), coord(a[3], p.z, true)) : p;
        Entity e = type.create(source.getLevel());
        if (e == null) throw error("Unable to summon entity");
        e.setPos(at);
        source.getLevel().addFreshEntity(e);
        source.sendSuccess(() -> Component.literal("Summoned new " + type), true);
    }

    private static void gamerule(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 1, "gamerule <rule> [<value>]");
        GameRules.Key<?> key = GameRules.byName(a[0]);
        if (key == null) throw error("Unknown game rule " + a[0]);
        GameRules.Value<?> value = source.getServer().getGameRules().getRule((GameRules.Key) key);
        if (a.length > 1) {
            try {
                value.setFromString(a[1]);
            } catch (IllegalArgumentException e) {
                throw error(e.getMessage());
            }
            source.sendSuccess(() -> Component.literal("Gamerule " + a[0] + " is now set to: " + value.serialize()), true);
        } else {
            source.sendSuccess(() -> Component.literal("Gamerule " + a[0] + " is currently set to: " + value.serialize()), false);
        }
    }

    private static void scoreboard(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        Scoreboard sb = source.getServer().getScoreboard();
        if (a.length >= 3 && a[0].equals("objectives") && a[1].equals("add")) {
            if (sb.getObjective(a[2]) != null) throw error("An objective already exists by that name");
            // The criterion word is ignored and every objective is a dummy one, while the game
            // accepts any criterion.
            sb.addObjective(a[2], ObjectiveCriteria.DUMMY, Component.literal(a[2]), ObjectiveCriteria.RenderType.INTEGER, true, null);
            source.sendSuccess(() -> Component.literal("Created new objective [" + a[2] + "]"), true);
        } else if (a.length >= 5 && a[0].equals("players") && a[1].equals("set")) {
            Objective o = sb.getObjective(a[3]);
            if (o == null) throw error("Unknown scoreboard objective '" + a[3] + "'");
            String holder = target(source, a[2]).getScoreboardName();
            sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(holder), o).set(Integer.parseInt(a[4]));
            source.sendSuccess(() -> Component.literal("Set [" + a[3] + "] for " + holder + " to " + a[4]), true);
        } else {
            throw error("Usage: scoreboard objectives add <name> dummy | scoreboard players set <target> <objective> <score>");
        }
    }

    private static void tag(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 3, "tag <target> add|remove <name>");
        Entity e = target(source, a[0]);
        // Any word other than add removes the tag; the game also has tag list and rejects other
        // words.
        boolean changed = a[1].equals("add") ? e.addTag(a[2]) : e.removeTag(a[2]);
        if (!changed) throw error("Nothing changed");
        source.sendSuccess(() -> Component.literal((a[1].equals("add") ? "Added tag '" : "Removed tag '") + a[2] + "'"), true);
    }

    private static void effect(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        // The first word is never checked, so any verb acts as give, unlike the game's effect
        // clear.
        need(a, 3, "effect give <target> <effect> [<seconds>] [<amplifier>]");
        if (!(target(source, a[1]) instanceof LivingEntity living)) throw error("Target is not living");
        MobEffect effect = BuiltInRegistries.MOB_EFFECT.getValue(id(a[2]));
        if (effect == null) throw error("Unknown effect " + a[2]);
        Holder<MobEffect> holder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
        int seconds = a.length > 3 ? Integer.parseInt(a[3]) : 30;
        int amplifier = a.length > 4 ? Integer.parseInt(a[4]) : 0;
        living.addEffect(new MobEffectInstance(holder, seconds * 20, amplifier));
        source.sendSuccess(() -> Component.literal("Applied effect " + a[2]), true);
    }

    private static void give(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        need(a, 2, "give <target> <item> [<count>]");
        if (!(target(source, a[0]) instanceof ServerPlayer player)) throw error("Target is not a player");
        Item item = BuiltInRegistries.ITEM.getValue(id(a[1]));
        if (item == null) throw error("Unknown item '" + a[1] + "'");
        int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        // Replaces whatever is in the main hand, where the game adds the stack to the inventory
        // and drops what does not fit.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        source.sendSuccess(() -> Component.literal("Gave " + count + " [" + a[1] + "] to " + player + " (in the main hand)"), true);
    }

    private static void tp(CommandSourceStack source, String[] a) throws CommandSyntaxException {
        // Moves only the source entity to coordinates, unlike the game's tp, which also takes
        // target entities and rotations.
        need(a, 3, "tp <x> <y> <z>");
        Entity e = source.getEntity();
        if (e == null) throw error("No entity was found");
        Vec3 p = source.getPosition();
        e.setPos(coord(a[0], p.x, true), coord(a[1], p.y), coord(a[2], p.z, true));
        source.sendSuccess(() -> Component.literal("Teleported " + e + " to " + e.position()), true);
    }

    static ServerLevel level(CommandSourceStack source) { return source.getLevel(); }
}
