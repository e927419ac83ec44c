// Stand-in of Minecraft's Language: en_us translations read from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import standin.Resources;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Resources.list("assets/", "/lang/en_us.json").forEach(path -> {
                try (InputStreamReader r = new InputStreamReader(Resources.open(path), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    o.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    // A language file that cannot be read or parsed stops all loading with an
                    // exception here, whereas the game logs the error and carries on.
                    throw new IllegalStateException("Bad language file " + path, e);
                }
            });
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
