// The stand-in game's start: loads the mods, opens a world with one player, then reads the player's actions from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.Level;

public final class Console {
    private static final String HELP = String.join("\n",
            "Actions (one per line):",
            "  /<command>              run a command as the player (mod commands, setblock, fillbiome, summon, gamerule,",
            "                          scoreboard, tag, effect, give, tp)",
            "  look <x> <y> <z>        look at the centre of a block",
            "  use                     click the use key (right click) once",
            "  hold-use <ticks>        hold the use key for that many ticks, then let go",
            "  press <key> / release <key> / tap <key>   a key binding (use 'keys' to list them)",
            "  hand <item> [count]     hold an item in the main hand ('hand empty' to empty it)",
            "  sneak on|off            crouch or stand",
            "  break <x> <y> <z>       mine a block",
            "  click <n>               click the n-th button of the open screen; 'esc' closes it",
            "  wait <ticks>            let the game run",
            "  sleep / wake            go to bed, wake up",
            "  die / respawn           die, then respawn",
            "  logout / login [name]   leave and rejoin (or join as someone else)",
            "  dimension <id>          travel to minecraft:overworld, minecraft:the_end or minecraft:the_nether",
            "  brew <potion> <item>    what a brewing stand makes of a potion and an ingredient",
            "  tabs                    list the creative tabs and their items",
            "  status                  the player's position, hand, tags and effects",
            "  quit");

    private final Game game;
    private ServerPlayer player;

    private Console(Game game, ServerPlayer player) {
        this.game = game;
        this.player = player;
    }

    public static void main(String[] args) throws Exception {
        Game game = Game.start();
        Console console = new Console(game, game.login(args.length > 0 ? args[0] : "Dev"));
        game.tick(1);
        System.out.println("[console] ready; type 'help' for the actions");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("[console] " + e.getMessage());
            }
        }
    }

    private static int i(String s) { return Integer.parseInt(s); }

    private KeyMapping key(String name) {
        KeyMapping k = KeyMapping.byName(name);
        if (k != null) return k;
        for (KeyMapping m : KeyMapping.all().values()) if (m.getName().endsWith(name)) return m;
        throw new IllegalArgumentException("No key binding " + name + "; try 'keys'");
    }

    private void run(String line) {
        String[] a = line.split("\\s+");
        Client client = game.client();
        switch (a[0]) {
            case "help" -> System.out.println(HELP);
            case "look" -> {
                player.lookAtPoint(new BlockPos(i(a[1]), i(a[2]), i(a[3])).getCenter());
                game.tick(1);
            }
            case "use" -> {
                client.setKey(client.minecraft().options.keyUse, true);
                game.tick(1);
                client.setKey(client.minecraft().options.keyUse, false);
                game.tick(1);
            }
            case "hold-use" -> {
                client.setKey(client.minecraft().options.keyUse, true);
                game.tick(i(a[1]));
                client.setKey(client.minecraft().options.keyUse, false);
                game.tick(1);
            }
            case "press", "release" -> {
                client.setKey(key(a[1]), a[0].equals("press"));
                game.tick(1);
            }
            case "tap" -> {
                client.setKey(key(a[1]), true);
                game.tick(1);
                client.setKey(key(a[1]), false);
                game.tick(1);
            }
            case "keys" -> KeyMapping.all().keySet().forEach(k -> System.out.println("  " + k));
            case "hand" -> {
                Item item = a[1].equals("empty") ? null : BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(a[1]));
                if (item == null && !a[1].equals("empty")) throw new IllegalArgumentException("Unknown item " + a[1]);
                player.setItemInHand(InteractionHand.MAIN_HAND, item == null ? ItemStack.EMPTY : new ItemStack(item, a.length > 2 ? i(a[2]) : 1));
                System.out.println("[console] holding " + player.getMainHandItem());
                game.tick(1);
            }
            case "sneak" -> {
                player.setShiftKeyDown(a[1].equals("on"));
                game.tick(1);
            }
            case "break" -> {
                game.breakBlock(player, new BlockPos(i(a[1]), i(a[2]), i(a[3])));
                game.tick(1);
            }
            case "click" -> {
                client.click(i(a[1]));
                game.tick(1);
            }
            case "esc" -> {
                client.pressScreenKey(256);
                game.tick(1);
            }
            case "wait" -> game.tick(i(a[1]));
            // This only prints a line: no bed, time of day or sleep event is involved, unlike
            // sleeping in the game.
            case "sleep" -> Log.print("server", player + " went to bed");
            case "wake" -> {
                game.wakeUp(player);
                game.tick(1);
            }
            case "die" -> {
                player.hurt(player.level().damageSources().genericKill(), player.getMaxHealth());
                game.tick(1);
            }
            case "respawn" -> {
                player = game.respawn(player);
                game.tick(1);
            }
            case "logout" -> game.logout(player);
            case "login" -> {
                if (game.client() != null) game.logout(player);
                player = game.login(a.length > 1 ? a[1] : player.getScoreboardName());
                game.tick(1);
            }
            case "dimension" -> {
                ResourceLocation id = ResourceLocation.parse(a[1]);
                game.changeDimension(player, id.equals(Level.END.location()) ? Level.END : id.equals(Level.NETHER.location()) ? Level.NETHER : Level.OVERWORLD);
                game.tick(1);
            }
            case "brew" -> {
                Potion potion = BuiltInRegistries.POTION.getValue(ResourceLocation.parse(a[1]));
                Item item = BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(a[2]));
                if (potion == null || item == null) throw new IllegalArgumentException("Unknown potion or item");
                Holder<Potion> in = BuiltInRegistries.POTION.wrapAsHolder(potion);
                String out = game.server().potionBrewing().mix(item, in).map(h -> String.valueOf(BuiltInRegistries.POTION.getKey(h.value()))).orElse("nothing");
                Log.print("brew", a[1] + " + " + a[2] + " -> " + out);
            }
            case "tabs" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
                    Log.print("tab", tab.getDisplayName().getString() + " (icon " + tab.getIconItem().getItem() + "): "
                            + tab.buildContents().stream().map(s -> s.getItem().toString()).toList());
                }
            }
            case "status" -> System.out.println("[console] " + player + " at " + player.position() + " in " + player.level().dimension().location()
                    + ", holding " + player.getMainHandItem() + ", tags " + player.getTags() + ", effects " + player.getActiveEffects()
                    + ", data " + player.getPersistentData());
            default -> {
                if (line.startsWith("/")) {
                    game.command(player, line);
                    game.tick(1);
                } else {
                    System.out.println("[console] unknown action; type 'help'");
                }
            }
        }
    }
}
