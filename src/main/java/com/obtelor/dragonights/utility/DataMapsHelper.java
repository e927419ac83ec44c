/*
 * Reads a JSON file from the server's loaded data and turns each entry of its "values" object into
 * a value through a caller-supplied mapper, keyed by the entry's name. Failures are printed rather
 * than thrown, so callers always get a map back, which may be empty or partial.
 */
package com.obtelor.dragonights.utility;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

public class DataMapsHelper {

    public static <T> Map<String, T> parse(MinecraftServer server, String namespace, String path, Function<JsonObject, T> mapper) {
        // LinkedHashMap keeps the entries in the order they appear in the file.
        Map<String, T> result = new LinkedHashMap<>();

        try {
            // For namespace "dragonights" and path "foo", this looks up
            // "dragonights:data_maps/foo.json".
            ResourceLocation fileLoc = ResourceLocation.fromNamespaceAndPath(namespace, "data_maps/" + path + ".json");
            ResourceManager resourceManager = server.getResourceManager();
            Optional<Resource> res = resourceManager.getResource(fileLoc);

            if (res.isEmpty()) {
                System.out.println("Could not find data map JSON: " + fileLoc);
                return result;
            }

            try (InputStreamReader reader = new InputStreamReader(res.get().open(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                JsonObject values = root.getAsJsonObject("values");

                // A missing "values" object, a non-object entry or an exception from the mapper
                // lands in the catch below, and any entries already put stay in the result.
                for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
                    String key = entry.getKey();
                    JsonObject obj = entry.getValue().getAsJsonObject();
                    result.put(key, mapper.apply(obj));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
