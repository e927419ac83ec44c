// Stand-in of Minecraft's chat Style.
package net.minecraft.network.chat;

public record Style(HoverEvent hoverEvent, ClickEvent clickEvent, boolean underlined) {
    public static final Style EMPTY = new Style(null, null, false);

    public Style withHoverEvent(HoverEvent e) { return new Style(e, clickEvent, underlined); }
    public Style withClickEvent(ClickEvent e) { return new Style(hoverEvent, e, underlined); }
    /**
     * Null becomes false here; the game keeps null, meaning inherit from the parent style.
     */
    public Style withUnderlined(Boolean u) { return new Style(hoverEvent, clickEvent, u != null && u); }
}
