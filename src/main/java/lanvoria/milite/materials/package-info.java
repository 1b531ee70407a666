/**
 * Makes unannotated types in the materials package non-null for JSpecify-aware tools.
 */
@NullMarked
package lanvoria.milite.materials;

import org.jspecify.annotations.NullMarked;
