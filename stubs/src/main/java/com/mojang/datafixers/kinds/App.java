// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.App.
package com.mojang.datafixers.kinds;

// A value of kind F applied to A.
public interface App<F extends K1, A> {
}
