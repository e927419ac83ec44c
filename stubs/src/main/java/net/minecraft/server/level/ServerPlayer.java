// Stand-in of Minecraft's ServerPlayer: the server's player, linked to the stand-in client.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.phys.Vec2;
import standin.Game;
import standin.Log;

public class ServerPlayer extends net.minecraft.world.entity.player.Player implements CommandSource {
    public final MinecraftServer server;
    public Connection connection;
    private final PlayerAdvancements advancements;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.advancements = new PlayerAdvancements(this);
        this.connection = new Connection(this);
    }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
    @Override public MinecraftServer getServer() { return server; }
    public PlayerAdvancements getAdvancements() { return advancements; }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        Log.print(actionBar ? "action bar" : "chat", this + " sees: " + message.getString());
    }

    @Override public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    public CommandSourceStack createCommandSourceStack() {
        // The permission level is fixed at 4 here; Minecraft takes it from the player's operator
        // level.
        return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), level(), 4, getScoreboardName(), getName(), server, this);
    }

    public OptionalInt openMenu(MenuProvider provider) { return openMenu(provider, buf -> {}); }

    public OptionalInt openMenu(MenuProvider provider, BlockPos pos) { return openMenu(provider, buf -> buf.writeBlockPos(pos)); }

    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.BUILTIN);
        extraData.accept(buf);
        Log.print("menu", this + " opened " + provider.getDisplayName().getString() + " (window " + containerCounter + ")");
        if (Game.get().client() != null && Game.get().client().serverPlayer() == this) {
            // The local client's screen is opened directly; Minecraft sends an open-screen packet
            // and syncs the menu's slots, and NeoForge posts a container-open event.
            Game.get().client().openMenuScreen(menu.getType(), containerCounter, provider.getDisplayName(), buf);
        }
        return OptionalInt.of(containerCounter);
    }

    /** Closes the open menu here and tells the client to close its screen. */
    @Override
    public void closeContainer() {
        if (containerMenu == null) return;
        containerMenu.removed(this);
        Log.print("menu", this + " closed window " + containerMenu.containerId);
        // With nothing open, the menu is null here; Minecraft falls back to the player's inventory
        // menu instead.
        containerMenu = null;
        if (Game.get().client() != null && Game.get().client().serverPlayer() == this) Game.get().client().closeScreenFromServer();
    }

    /** The client closed its screen: only the server's menu has to go. */
    public void doCloseContainer() {
        if (containerMenu == null) return;
        containerMenu.removed(this);
        containerMenu = null;
    }
}
