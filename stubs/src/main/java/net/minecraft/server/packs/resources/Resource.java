// Stand-in of Minecraft's Resource: one file of a data pack.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

public class Resource {
    private final String path;

    public Resource(String path) {
        this.path = path;
    }

    public InputStream open() throws IOException {
        InputStream in = standin.Resources.open(path);
        if (in == null) throw new IOException("Missing " + path);
        return in;
    }
}
