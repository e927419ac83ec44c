// Stand-in of Minecraft's RegistryAccess; the stand-in has only the built-in registries.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() { };
}
