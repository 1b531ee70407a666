/**
 * Applies JSpecify's non-null default to every type in this package.
 */
@NullMarked
package lanvoria.milite.test;

import org.jspecify.annotations.NullMarked;
