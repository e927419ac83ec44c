// Stand-in of Minecraft's GuiGraphics: records what is drawn, one line per call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final int width, height;
    private final List<String> drawn = new ArrayList<>();
    private int offsetX, offsetY;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public List<String> drawn() { return drawn; }

    /** Moves later drawing by an offset (what the pose stack translation does for container labels). */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Records the corners as given, whereas the game's fill swaps reversed corners before
        // drawing.
        drawn.add(String.format("fill %d,%d to %d,%d color %08X", x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        standin.Resources.texture(texture);
        drawn.add("blit " + texture + " at " + (x + offsetX) + "," + (y + offsetY) + " size " + width + "x" + height);
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        // Colour and shadow are ignored; only the text and its offset position are recorded.
        drawn.add("text \"" + text + "\" at " + (x + offsetX) + "," + (y + offsetY));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        return drawString(font, text.getString(), x, y, color, shadow);
    }

    public void record(String line) { drawn.add(line); }
}
