/**
 * Makes JSpecify treat types in this package as non-null unless marked nullable.
 */
@NullMarked
package lanvoria.milite.blocks.forgehammer;

import org.jspecify.annotations.NullMarked;
