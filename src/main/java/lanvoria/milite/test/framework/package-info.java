/**
 * Makes types in this package non-null by default, through JSpecify.
 */
@NullMarked
package lanvoria.milite.test.framework;

import org.jspecify.annotations.NullMarked;
