// The stand-in client: a LocalPlayer in a client level, keys, screens, and a HUD whose drawing is printed when it changes.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Client {
    private final Minecraft mc = Minecraft.getInstance();
    private ServerPlayer serverPlayer;
    private List<String> hud = List.of();
    private List<String> screenDrawn = List.of();
    private final Map<EntityType<?>, EntityRenderer<Entity>> renderers = new HashMap<>();

    public ServerPlayer serverPlayer() { return serverPlayer; }
    public Minecraft minecraft() { return mc; }
    public List<String> hud() { return hud; }
    public List<String> screenDrawn() { return screenDrawn; }

    /** Joins (or, after respawn and dimension change, rejoins) with a fresh LocalPlayer, as the game does. */
    void connect(ServerPlayer player) {
        if (mc.screen != null) mc.setScreen(null);
        serverPlayer = player;
        mc.level = new ClientLevel(player.level());
        mc.player = new LocalPlayer(mc.level, player);
        mc.level.addFreshEntity(mc.player);
    }

    void disconnect() {
        if (mc.screen != null) mc.setScreen(null);
        mc.player = null;
        mc.level = null;
        serverPlayer = null;
        hud = List.of();
    }

    public void openMenuScreen(MenuType<?> type, int containerId, Component title, RegistryFriendlyByteBuf data) {
        AbstractContainerMenu menu = type.create(containerId, mc.player.getInventory(), data);
        mc.player.containerMenu = menu;
        mc.setScreen(MenuScreens.create(type, menu, mc.player.getInventory(), title));
        render();
    }

    public void closeScreenFromServer() {
        mc.player.containerMenu = null;
        mc.setScreen(null);
        screenDrawn = List.of();
    }

    public void tick() {
        mc.player.syncFromServer();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        while (mc.options.keyUse.consumeClick()) startUseItem();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        if (mc.player != null) render();
    }

    /** The use key went down: a right click on what the player looks at. */
    private void startUseItem() {
        if (mc.screen != null) return;
        // Reach is a fixed 5 blocks and only the main hand is tried, whereas the game uses the
        // player's block interaction range and tries the off hand when the main hand does nothing.
        HitResult hit = mc.player.pick(5.0, 0.0F, false);
        Game game = Game.get();
        // The server's handling is called directly, whereas the game's client sends a packet.
        if (hit.getType() == HitResult.Type.BLOCK) game.useItemOn(serverPlayer, InteractionHand.MAIN_HAND, (BlockHitResult) hit);
        else game.useItem(serverPlayer, InteractionHand.MAIN_HAND);
    }

    /** Draws one frame; prints the HUD and the open screen when what they draw changed. */
    public void render() {
        renderEntities();
        int w = mc.getWindow().getGuiScaledWidth(), h = mc.getWindow().getGuiScaledHeight();
        GuiGraphics g = new GuiGraphics(w, h);
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(g));
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(g));
        List<String> now = new ArrayList<>(g.drawn());
        if (!now.equals(hud)) {
            if (now.isEmpty()) Log.print("hud", "(nothing)");
            now.forEach(line -> Log.print("hud", line));
            hud = now;
        }
        List<String> screen = List.of();
        if (mc.screen != null) {
            GuiGraphics s = new GuiGraphics(w, h);
            mc.screen.render(s, 0, 0, 0.0F);
            screen = new ArrayList<>(s.drawn());
        }
        if (!screen.equals(screenDrawn)) {
            screen.forEach(line -> Log.print("screen", line));
            screenDrawn = screen;
        }
    }

    /** Entities within 64 blocks are drawn by their registered renderers (built on first use), which name their textures. */
    @SuppressWarnings("unchecked")
    private void renderEntities() {
        // Entities come from the server's level within 64 blocks, and only each renderer's texture
        // is looked up, whereas the game draws the client level's entities within render distance.
        for (Entity e : serverPlayer.level().getEntitiesOfClass(Entity.class, serverPlayer.getBoundingBox().inflate(64))) {
            EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) EntityRenderersEvent.RENDERERS.get(e.getType());
            if (provider != null) Resources.texture(renderers.computeIfAbsent(e.getType(), t -> provider.create(new EntityRendererProvider.Context())).getTextureLocation(e));
        }
    }

    public void setKey(KeyMapping key, boolean down) { key.setDown(down); }

    /** Clicks the n-th button (from 1) of the open screen. */
    public void click(int n) {
        if (mc.screen == null) throw new IllegalStateException("No screen is open");
        List<Button> buttons = mc.screen.buttons();
        if (n < 1 || n > buttons.size()) throw new IllegalArgumentException("The screen has " + buttons.size() + " buttons");
        buttons.get(n - 1).onPress();
    }

    public void pressScreenKey(int keyCode) {
        if (mc.screen != null) mc.screen.keyPressed(keyCode, 0, 0);
    }

    public LocalPlayer player() { return mc.player; }
}
