// Stand-in of DataFixerUpper's RecordCodecBuilder, for records of three fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Takes exactly three fields; DataFixerUpper's group accepts from one to sixteen.
         */
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
            return new P3<>(a, b, c);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> a, RecordCodecBuilder<O, T2> b, RecordCodecBuilder<O, T3> c) {
        public Codec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> factory) {
            return json -> {
                if (!(json instanceof JsonObject o)) throw new IllegalArgumentException("Not an object: " + json);
                // Throws at the first missing or ill-typed field, where DataFixerUpper returns an
                // error result.
                return factory.apply(a.field.decode(o), b.field.decode(o), c.field.decode(o));
            };
        }
    }
}
