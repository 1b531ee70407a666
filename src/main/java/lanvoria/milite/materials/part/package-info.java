/**
 * Null-marks the part package, so a value like key()'s String is non-null.
 */
@NullMarked
package lanvoria.milite.materials.part;

import org.jspecify.annotations.NullMarked;
