/*
 * Shows a 224×94 panel with a three-by-three grid of ability buttons for the player held by the
 * menu. init builds the buttons relative to the panel's corner and records each one in the menu's
 * shared state map. Pressing a button sends its index (0–8, row by row) and the menu's block
 * position to the server, and also runs the same action locally. On each frame, renderLabels asks
 * nine procedures for the player's current text and draws it inside the matching button, so the
 * labels show whatever the procedures return at that moment.
 */
package com.obtelor.dragonights.client.gui;

import com.obtelor.dragonights.network.AbilitySelectorGUIButtonMessage;
import com.obtelor.dragonights.procedures.SelectAbilityButton1Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton2Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton3Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton4Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton5Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton6Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton7Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton8Procedure;
import com.obtelor.dragonights.procedures.SelectAbilityButton9Procedure;
import com.obtelor.dragonights.world.inventory.AbilitySelectorGUIMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AbilitySelectorGUIScreen extends AbstractContainerScreen<AbilitySelectorGUIMenu> {
    /**
     * Static map shared with the menu class, so every open screen writes to the same entries; keys
     * take the form "button:<field name>".
     */
    private static final HashMap<String, Object> guistate = AbilitySelectorGUIMenu.guistate;
    /**
     * World, position and player are copied once from the menu; the position goes with every
     * button press, and the player is passed to the label procedures and to the local action.
     */
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    Button button_ability1;
    Button button_ability2;
    Button button_ability3;
    Button button_ability4;
    Button button_ability5;
    Button button_ability6;
    Button button_ability7;
    Button button_ability8;
    Button button_ability9;

    public AbilitySelectorGUIScreen(AbilitySelectorGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // Panel size is used for centring and is also passed to renderBg as the texture's full
        // size, so the image file is expected to match these dimensions.
        this.imageWidth = 224;
        this.imageHeight = 94;
    }

    private static final ResourceLocation texture = ResourceLocation.parse("dragonights:textures/screens/ability_selector_gui.png");

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        // The tooltip is drawn last so it appears over the panel and the buttons.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Resetting the tint to opaque white draws the texture in its own colours, and blending
        // lets its transparent pixels show what lies beneath; blending is switched off afterwards
        // so later drawing is not affected.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The region and the texture size are both imageWidth×imageHeight, so the whole image maps
        // 1:1 onto the panel from its top-left corner.
        guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight,
                this.imageWidth, this.imageHeight);
        RenderSystem.disableBlend();
    }

    @Override
    public boolean keyPressed(int key, int b, int c) {
        // 256 is GLFW's Escape key code; closing through the player closes the container, and
        // returning true stops further handling of the key.
        if (key == 256) {
            this.minecraft.player.closeContainer();
            return true;
        }
        return super.keyPressed(key, b, c);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Coordinates are relative to the panel's corner, and each one is the matching button's
        // corner plus (4, 5): button 1 at (9, 8) gets its text at (13, 13). Colour -1 is opaque
        // white, and false turns off the shadow. The procedures are called on every frame, so the
        // text is never cached.
        guiGraphics.drawString(this.font, SelectAbilityButton1Procedure.execute(entity), 13, 13, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton2Procedure.execute(entity), 85, 13, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton3Procedure.execute(entity), 157, 13, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton4Procedure.execute(entity), 13, 37, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton5Procedure.execute(entity), 85, 37, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton6Procedure.execute(entity), 157, 37, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton7Procedure.execute(entity), 13, 61, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton8Procedure.execute(entity), 85, 61, -1, false);
        guiGraphics.drawString(this.font, SelectAbilityButton9Procedure.execute(entity), 157, 61, -1, false);
    }

    @Override
    public void init() {
        // super.init must run first because it sets leftPos and topPos, which the bounds of every
        // button below depend on.
        super.init();
        // Buttons are 61×20 on a grid that steps 72 across (9, 81, 153) and 24 down (8, 32, 56). A
        // click sends index 0 to the server and also calls handleButtonAction directly on the
        // client, so the action runs on both sides.
        button_ability1 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability1"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(0, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).bounds(this.leftPos + 9, this.topPos + 8, 61, 20).build();
        // Running init again, for example after a resize, builds new buttons and overwrites these
        // entries, so the map holds only the latest instances.
        guistate.put("button:button_ability1", button_ability1);
        this.addRenderableWidget(button_ability1);
        button_ability2 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability2"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(1, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
        }).bounds(this.leftPos + 81, this.topPos + 8, 61, 20).build();
        guistate.put("button:button_ability2", button_ability2);
        this.addRenderableWidget(button_ability2);
        button_ability3 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability3"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(2, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
        }).bounds(this.leftPos + 153, this.topPos + 8, 61, 20).build();
        guistate.put("button:button_ability3", button_ability3);
        this.addRenderableWidget(button_ability3);
        button_ability4 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability4"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(3, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 3, x, y, z);
        }).bounds(this.leftPos + 9, this.topPos + 32, 61, 20).build();
        guistate.put("button:button_ability4", button_ability4);
        this.addRenderableWidget(button_ability4);
        button_ability5 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability5"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(4, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 4, x, y, z);
        }).bounds(this.leftPos + 81, this.topPos + 32, 61, 20).build();
        guistate.put("button:button_ability5", button_ability5);
        this.addRenderableWidget(button_ability5);
        button_ability6 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability6"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(5, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 5, x, y, z);
        }).bounds(this.leftPos + 153, this.topPos + 32, 61, 20).build();
        guistate.put("button:button_ability6", button_ability6);
        this.addRenderableWidget(button_ability6);
        button_ability7 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability7"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(6, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 6, x, y, z);
        }).bounds(this.leftPos + 9, this.topPos + 56, 61, 20).build();
        guistate.put("button:button_ability7", button_ability7);
        this.addRenderableWidget(button_ability7);
        button_ability8 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability8"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(7, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 7, x, y, z);
        }).bounds(this.leftPos + 81, this.topPos + 56, 61, 20).build();
        guistate.put("button:button_ability8", button_ability8);
        this.addRenderableWidget(button_ability8);
        // Index 8 is the last slot, at the bottom right; the nine indices follow the same order as
        // the label procedures in renderLabels.
        button_ability9 = Button.builder(Component.translatable("gui.dragonights.ability_selector_gui.button_ability9"), e -> {
            PacketDistributor.sendToServer(new AbilitySelectorGUIButtonMessage(8, x, y, z));
            AbilitySelectorGUIButtonMessage.handleButtonAction(entity, 8, x, y, z);
        }).bounds(this.leftPos + 153, this.topPos + 56, 61, 20).build();
        guistate.put("button:button_ability9", button_ability9);
        this.addRenderableWidget(button_ability9);
    }
}
