/**
 * Package-wide JSpecify annotation: unannotated types here default to non-null.
 */
@NullMarked
package lanvoria.milite.textures;

import org.jspecify.annotations.NullMarked;
