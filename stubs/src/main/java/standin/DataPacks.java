// Stand-in loader part: reads the data packs on the classpath (tags, advancements, biomes and data maps).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

final class DataPacks {
    private DataPacks() {}

    private static final String[] VANILLA_BIOMES = {"plains", "desert", "badlands", "eroded_badlands", "wooded_badlands", "jungle", "the_end"};
    /**
     * Only these four registries get tags here, whereas the game reads tags for every registry.
     */
    private static final Map<String, ResourceLocation> TAG_FOLDERS = Map.of(
            "block", ResourceLocation.withDefaultNamespace("block"), "item", ResourceLocation.withDefaultNamespace("item"),
            "entity_type", ResourceLocation.withDefaultNamespace("entity_type"), "fluid", ResourceLocation.withDefaultNamespace("fluid"));

    static void load(MinecraftServer server, Map<ResourceLocation, DataMapType<?, ?>> dataMaps) {
        loadBiomes();
        loadTags();
        loadAdvancements(server);
        loadDataMaps(dataMaps);
    }

    private static JsonElement read(URL url) {
        try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            throw new IllegalStateException("Bad JSON in " + url, e);
        }
    }

    private static ResourceLocation idOf(String path, String folder) {
        String rest = path.substring("data/".length());
        String ns = rest.substring(0, rest.indexOf('/'));
        String p = rest.substring(ns.length() + 1 + folder.length() + 1, rest.length() - ".json".length());
        return ResourceLocation.fromNamespaceAndPath(ns, p);
    }

    private static void loadBiomes() {
        if (BuiltInRegistries.BIOME.keySet().iterator().hasNext()) return;
        for (String b : VANILLA_BIOMES) BuiltInRegistries.BIOME.register(ResourceLocation.withDefaultNamespace(b), new Biome());
        for (String path : Resources.list("data/", ".json")) {
            if (path.contains("/worldgen/biome/")) BuiltInRegistries.BIOME.register(idOf(path, "worldgen/biome"), new Biome());
        }
    }

    private static void loadTags() {
        TagKey.clearAll();
        for (Map.Entry<String, ResourceLocation> folder : TAG_FOLDERS.entrySet()) {
            Map<ResourceLocation, List<String>> raw = new LinkedHashMap<>();
            String marker = "/tags/" + folder.getKey() + "/";
            for (String path : Resources.list("data/", ".json")) {
                int at = path.indexOf(marker);
                if (at < 0 || path.indexOf('/', "data/".length()) != at) continue;
                ResourceLocation tag = idOf(path, "tags/" + folder.getKey());
                for (URL url : Resources.all(path)) {
                    JsonObject o = read(url).getAsJsonObject();
                    List<String> values = raw.computeIfAbsent(tag, t -> new ArrayList<>());
                    if (o.has("replace") && o.get("replace").getAsBoolean()) values.clear();
                    // The required flag of an object entry is ignored, so optional ids are always
                    // kept, whereas the game drops an optional id that does not exist.
                    for (JsonElement v : o.getAsJsonArray("values")) values.add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString());
                }
            }
            for (ResourceLocation tag : raw.keySet()) TagKey.bind(folder.getValue(), tag, resolve(tag, raw, new HashSet<>()));
        }
    }

    private static Set<ResourceLocation> resolve(ResourceLocation tag, Map<ResourceLocation, List<String>> raw, Set<ResourceLocation> seen) {
        Set<ResourceLocation> out = new HashSet<>();
        if (!seen.add(tag)) return out;
        for (String v : raw.getOrDefault(tag, List.of())) {
            // A referenced tag that has no file resolves to nothing here, whereas the game fails
            // to load the tag that refers to it.
            if (v.startsWith("#")) out.addAll(resolve(ResourceLocation.parse(v.substring(1)), raw, seen));
            else out.add(ResourceLocation.parse(v));
        }
        return out;
    }

    private static void loadAdvancements(MinecraftServer server) {
        for (String path : Resources.list("data/", ".json")) {
            int at = path.indexOf("/advancement/");
            if (at < 0 || path.indexOf('/', "data/".length()) != at) continue;
            JsonObject o = read(Resources.all(path).get(0)).getAsJsonObject();
            List<String> criteria = new ArrayList<>(o.getAsJsonObject("criteria").keySet());
            server.getAdvancements().add(new AdvancementHolder(idOf(path, "advancement"), new Advancement(criteria)));
        }
    }

    private static void loadDataMaps(Map<ResourceLocation, DataMapType<?, ?>> dataMaps) {
        for (DataMapType<?, ?> type : dataMaps.values()) {
            String path = "data/" + type.id().getNamespace() + "/data_maps/" + type.registryKey().location().getPath() + "/" + type.id().getPath() + ".json";
            List<URL> files = Resources.all(path);
            Map<String, Object> values = new HashMap<>();
            for (URL url : files) {
                JsonObject o = read(url).getAsJsonObject().getAsJsonObject("values");
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    try {
                        // Decoded values are only counted, and the replace and remove fields are
                        // not read, whereas NeoForge attaches each value to its registry entry and
                        // honours both fields.
                        values.put(e.getKey(), type.codec().decode(e.getValue()));
                    } catch (IllegalArgumentException ex) {
                        Log.print("data", "data map " + type.id() + " entry " + e.getKey() + " is invalid: " + ex.getMessage());
                    }
                }
            }
            Log.print("data", "data map " + type.id() + ": " + values.size() + " entries");
        }
    }
}
