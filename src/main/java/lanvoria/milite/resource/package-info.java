/**
 * Makes types in this package non-null by default, per JSpecify.
 */
@NullMarked
package lanvoria.milite.resource;

import org.jspecify.annotations.NullMarked;
