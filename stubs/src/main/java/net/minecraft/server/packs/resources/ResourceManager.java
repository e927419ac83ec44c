// Stand-in of Minecraft's ResourceManager: server data files under data/ on the classpath.
package net.minecraft.server.packs.resources;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public Optional<Resource> getResource(ResourceLocation location) {
        String path = "data/" + location.getNamespace() + "/" + location.getPath();
        return standin.Resources.all(path).isEmpty() ? Optional.empty() : Optional.of(new Resource(path));
    }
}
