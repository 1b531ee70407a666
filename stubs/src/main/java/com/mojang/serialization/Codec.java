// Stand-in for DataFixerUpper's com.mojang.serialization.Codec.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    // A codec from two functions over untyped ops (the values are whatever the ops make).
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, DataResult<?>> encoder,
            BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return (DataResult<T>) encoder.apply((DynamicOps<Object>) ops, input);
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.apply((DynamicOps<Object>) ops, input);
            }
        };
    }

    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<String> STRING = of((o, v) -> DataResult.success(o.createString(v)), DynamicOps::getStringValue);

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return of((o, v) -> DataResult.success(o.createNumeric(v)), (o, in) -> o.getNumberValue(in).map(convert));
    }

    // An empty map that decodes to the value.
    static <A> Codec<A> unit(A value) {
        return of((o, v) -> DataResult.success(o.createMap(Map.of())), (o, in) -> o.getMap(in).map(map -> value));
    }

    // Keys are written as strings, in insertion order.
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of((o, map) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (var e : map.entrySet()) {
                var r = keyCodec.encodeStart(o, e.getKey()).flatMap(o::getStringValue)
                        .flatMap(k -> valueCodec.encodeStart(o, e.getValue()).map(v -> out.put(k, v)));
                if (r.isError()) {
                    return r;
                }
            }
            return DataResult.success(o.createMap(out));
        }, (o, in) -> o.getMap(in).flatMap(map -> {
            Map<K, V> out = new LinkedHashMap<>();
            for (var e : map.entrySet()) {
                // Decoding stops at the first entry that fails and keeps none of the decoded
                // entries; DataFixerUpper decodes every entry and returns the failures together
                // with a partial map of the entries that did decode.
                var r = keyCodec.parse(o, o.createString(e.getKey()))
                        .flatMap(k -> valueCodec.parse(o, e.getValue()).map(v -> out.put(k, v)));
                if (r.isError()) {
                    return r.map(x -> out);
                }
            }
            return DataResult.success(out);
        }));
    }

    default Codec<List<A>> listOf() {
        return of((o, list) -> {
            List<Object> out = new ArrayList<>();
            for (A a : list) {
                var r = encodeStart(o, a).map(out::add);
                if (r.isError()) {
                    return r;
                }
            }
            return DataResult.success(o.createList(out.stream()));
        }, (o, in) -> o.getList(in).flatMap(list -> {
            List<A> out = new ArrayList<>();
            for (Object e : list) {
                // Decoding stops at the first element that fails; DataFixerUpper decodes every
                // element and returns the failures together with a partial list of the elements
                // that did decode.
                var r = parse(o, e).map(out::add);
                if (r.isError()) {
                    return r.map(x -> out);
                }
            }
            return DataResult.success(List.copyOf(out));
        }));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((o, s) -> encodeStart(o, from.apply(s)), (o, in) -> parse(o, in).map(to));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        return of((o, s) -> from.apply(s).flatMap(a -> encodeStart(o, a)),
                (o, in) -> parse(o, in).flatMap(a -> (DataResult<S>) to.apply(a)));
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(o -> o.map(DataResult::success)
                .orElseGet(() -> DataResult.error(() -> "No key " + name)), a -> DataResult.success(Optional.of(a)));
    }

    // Absent when empty.
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public DataResult<Optional<A>> decode(DynamicOps<Object> ops, Map<String, Object> map) {
                Object v = map.get(name);
                return v == null ? DataResult.success(Optional.empty())
                        : parse(ops, v).map(Optional::of).mapError(e -> name + ": " + e);
            }

            @Override
            public DataResult<?> encode(Optional<A> input, DynamicOps<Object> ops, Map<String, Object> map) {
                return input.isEmpty() ? DataResult.success(map) : encodeStart(ops, input.get()).map(v -> map.put(name, v));
            }
        };
    }

    // Absent when equal to the default.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).flatXmap(o -> DataResult.success(o.orElse(defaultValue)),
                a -> DataResult.success(Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a)));
    }

    // The value's map codec, with the key written first under "type".
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type,
            Function<? super A, ? extends MapCodec<? extends E>> codec) {
        var key = fieldOf("type");
        return of((o, e) -> {
            A k = type.apply(e);
            Map<String, Object> map = new LinkedHashMap<>();
            return key.encode(k, o, map).flatMap(x -> ((MapCodec<E>) codec.apply(k)).encode(e, o, map)).map(x -> o.createMap(map));
        }, (o, in) -> o.getMap(in).flatMap(map -> key.decode(o, map).flatMap(k -> ((MapCodec<E>) codec.apply(k)).decode(o, map))));
    }
}
