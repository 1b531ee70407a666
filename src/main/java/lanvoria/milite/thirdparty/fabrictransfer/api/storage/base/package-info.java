/**
 * Unannotated types in this package are non-null under JSpecify rules.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.storage.base;

import org.jspecify.annotations.NullMarked;
