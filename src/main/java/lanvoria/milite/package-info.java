/**
 * Null-marks the root package only; a subpackage needs its own package annotation.
 */
@NullMarked
package lanvoria.milite;

import org.jspecify.annotations.NullMarked;
