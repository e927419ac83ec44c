/*
 * Registers the mod's one menu type, the container behind the ability selector screen, in the
 * dragonights namespace.
 */
package com.obtelor.dragonights.init;

import com.obtelor.dragonights.world.inventory.AbilitySelectorGUIMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DragonightsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "dragonights");
	/**
	 * IMenuTypeExtension.create lets AbilitySelectorGUIMenu's constructor receive extra buffer
	 * data sent when the menu opens.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<AbilitySelectorGUIMenu>> ABILITY_SELECTOR_GUI = REGISTRY.register("ability_selector_gui", () -> IMenuTypeExtension.create(AbilitySelectorGUIMenu::new));
}
