/**
 * Null-marks the components package: unannotated types here are read as non-null.
 */
@NullMarked
package lanvoria.milite.machines.components;

import org.jspecify.annotations.NullMarked;
