// Stand-in for DataFixerUpper's com.mojang.datafixers.Products.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.BiFunction;

// Groups of record fields (T1... their types); apply builds the record from their values, in order.
@SuppressWarnings("unchecked")
public interface Products {
    /**
     * DataFixerUpper's Products has P1 through P16, each holding one App per field; this stub has
     * only P2, P3, P4, P6 and P7, each holding a list of field builders.
     */
    record P2<O, T1, T2>(List<RecordCodecBuilder<O, ?>> fields) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, BiFunction<T1, T2, R> f) {
            return i.combine(fields, a -> f.apply((T1) a[0], (T2) a[1]));
        }
    }

    record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> fields) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, Function3<T1, T2, T3, R> f) {
            return i.combine(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }

    record P4<O, T1, T2, T3, T4>(List<RecordCodecBuilder<O, ?>> fields) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, Function4<T1, T2, T3, T4, R> f) {
            return i.combine(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]));
        }
    }

    record P6<O, T1, T2, T3, T4, T5, T6>(List<RecordCodecBuilder<O, ?>> fields) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, Function6<T1, T2, T3, T4, T5, T6, R> f) {
            return i.combine(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5]));
        }
    }

    record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {
        public <R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> i, Function7<T1, T2, T3, T4, T5, T6, T7, R> f) {
            return i.combine(fields, a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3], (T5) a[4], (T6) a[5], (T7) a[6]));
        }
    }
}
