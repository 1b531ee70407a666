// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

// Fields of a map (a JSON object, a compound tag), read from and written into a string-keyed map
// of the format's values; the ops are used untyped.
public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(DynamicOps<Object> ops, Map<String, Object> map);

    // Adds the fields to the map.
    public abstract DataResult<?> encode(A input, DynamicOps<Object> ops, Map<String, Object> map);

    public Codec<A> codec() {
        return Codec.of((o, a) -> {
            Map<String, Object> map = new LinkedHashMap<>();
            return encode(a, o, map).map(x -> o.createMap(map));
        }, (o, in) -> o.getMap(in).flatMap(map -> decode(o, map)));
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    @SuppressWarnings("unchecked")
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public DataResult<S> decode(DynamicOps<Object> ops, Map<String, Object> map) {
                return self.decode(ops, map).flatMap(a -> (DataResult<S>) to.apply(a));
            }

            @Override
            public DataResult<?> encode(S input, DynamicOps<Object> ops, Map<String, Object> map) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, map));
            }
        };
    }
}
