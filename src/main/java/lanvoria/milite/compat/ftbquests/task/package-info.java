/**
 * Treats types in this package as non-null unless marked Nullable.
 */
@NullMarked
package lanvoria.milite.compat.ftbquests.task;

import org.jspecify.annotations.NullMarked;
