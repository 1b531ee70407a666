// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.Applicative.
package com.mojang.datafixers.kinds;

import java.util.List;
import java.util.function.Function;

public interface Applicative<F extends K1, M> {
    // Combines the fields in order; the factory receives their values in the same order.
    <R> App<F, R> combine(List<App<F, ?>> fields, Function<Object[], R> factory);
}
