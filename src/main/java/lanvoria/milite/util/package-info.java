/**
 * All unannotated type uses in this package default to non-null.
 */
@NullMarked
package lanvoria.milite.util;

import org.jspecify.annotations.NullMarked;
