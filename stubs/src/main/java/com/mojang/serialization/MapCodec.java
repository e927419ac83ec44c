// Stand-in of DataFixerUpper's MapCodec: a named, required field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    /**
     * Throws on a missing key; DataFixerUpper reports failure as an error DataResult.
     */
    public A decode(JsonObject object) {
        JsonElement e = object.get(name);
        if (e == null) throw new IllegalArgumentException("No key " + name + " in " + object);
        return codec.decode(e);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
