// Stand-in loader part: finds data and asset files on the classpath (directories and jars).
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class Resources {
    private Resources() {}

    private static ClassLoader loader() {
        ClassLoader l = Thread.currentThread().getContextClassLoader();
        return l != null ? l : Resources.class.getClassLoader();
    }

    /** Every resource path that starts with prefix and ends with suffix, sorted. */
    public static List<String> list(String prefix, String suffix) {
        String top = prefix.substring(0, prefix.indexOf('/'));
        TreeSet<String> found = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader().getResources(top))) {
                if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        jar.stream().map(e -> e.getName()).forEach(found::add);
                    }
                } else {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> walk = Files.walk(root)) {
                        walk.filter(Files::isRegularFile).forEach(p -> found.add(top + "/" + root.relativize(p).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        List<String> out = new ArrayList<>();
        for (String s : found) if (s.startsWith(prefix) && s.endsWith(suffix)) out.add(s);
        return out;
    }

    private static final Set<ResourceLocation> LOADED_TEXTURES = new HashSet<>();

    /** A texture is loaded on first use; one that is not on the classpath is reported then, as the game's log does (it then draws the missing-texture pattern). */
    public static void texture(ResourceLocation id) {
        if (LOADED_TEXTURES.add(id) && loader().getResource("assets/" + id.getNamespace() + "/" + id.getPath()) == null) {
            Log.print("texture", "missing texture " + id);
        }
    }

    public static InputStream open(String path) {
        return loader().getResourceAsStream(path);
    }

    /** All copies of a path, one per classpath root, so that tag files from several packs merge. */
    public static List<URL> all(String path) {
        try {
            return Collections.list(loader().getResources(path));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
