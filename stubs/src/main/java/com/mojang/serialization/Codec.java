// Stand-in of DataFixerUpper's Codec, reduced to decoding JSON (what data maps need).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = json -> {
        if (!(json instanceof JsonPrimitive p) || !p.isString()) throw new IllegalArgumentException("Not a string: " + json);
        return p.getAsString();
    };

    Codec<Integer> INT = json -> {
        if (!(json instanceof JsonPrimitive p) || !p.isNumber()) throw new IllegalArgumentException("Not a number: " + json);
        return p.getAsInt();
    };

    /** Decodes a value; throws IllegalArgumentException with the reason when the JSON does not fit. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
