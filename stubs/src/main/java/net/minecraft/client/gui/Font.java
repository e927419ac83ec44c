// Stand-in of Minecraft's Font (glyphs are not drawn; text is recorded by GuiGraphics).
package net.minecraft.client.gui;

public class Font {
    public int width(String text) { return text.length() * 6; }
}
