// Stand-in of the game client: its player, level, options, window, font and open screen.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import standin.Log;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window(427, 240);

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    /**
     * A null screen just leaves none open here, whereas the game opens a title or death screen
     * when there is no level or the player is dead.
     */
    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
            Log.print("screen", "closed " + this.screen.getTitle().getString());
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
            Log.print("screen", "opened " + screen.getTitle().getString());
        }
    }
}
