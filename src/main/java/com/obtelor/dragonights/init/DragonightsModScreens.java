/*
 * Tells the client to open an AbilitySelectorGUIScreen whenever the ability selector menu is
 * opened.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.client.gui.AbilitySelectorGUIScreen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DragonightsModScreens {
    @SubscribeEvent
    public static void clientLoad(RegisterMenuScreensEvent event) {
        // The menu holder is resolved with get() here, so menu types must be registered before
        // this event fires.
        event.register(DragonightsModMenus.ABILITY_SELECTOR_GUI.get(), AbilitySelectorGUIScreen::new);
    }
}
