/**
 * JSpecify NullMarked package: unannotated types are treated as non-null.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.item;

import org.jspecify.annotations.NullMarked;
