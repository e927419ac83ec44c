// Stand-in of the client's own player; hands, sneaking, position and look follow the server player.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import standin.Log;

public class LocalPlayer extends Player {
    private final ServerPlayer link;

    public LocalPlayer(ClientLevel level, ServerPlayer link) {
        super(level, link.getScoreboardName());
        this.link = link;
        setId(link.getId());
        setUUID(link.getUUID());
        syncFromServer();
    }

    /** What the server's updates carry to the client each tick. */
    public void syncFromServer() {
        setPos(link.getX(), link.getY(), link.getZ());
        setYRot(link.getYRot());
        setXRot(link.getXRot());
    }

    @Override public ItemStack getMainHandItem() { return link.getMainHandItem(); }
    @Override public ItemStack getItemInHand(InteractionHand hand) { return link.getItemInHand(hand); }
    @Override public boolean isShiftKeyDown() { return link.isShiftKeyDown(); }
    @Override public boolean isCreative() { return link.isCreative(); }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        Log.print(actionBar ? "action bar" : "chat", this + " sees: " + message.getString());
    }

    /** Closes the screen here and tells the server to close its menu. */
    @Override
    public void closeContainer() {
        link.doCloseContainer();
        containerMenu = null;
        Minecraft.getInstance().setScreen(null);
    }
}
