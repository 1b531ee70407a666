/**
 * Treats types in this package as non-null unless marked Nullable.
 */
@NullMarked
package lanvoria.milite.advancement;

import org.jspecify.annotations.NullMarked;
