/**
 * Makes types in this package non-null by default, per JSpecify.
 */
@NullMarked
package lanvoria.milite.nuclear;

import org.jspecify.annotations.NullMarked;
