/**
 * Marks this package NullMarked, so types are non-null unless annotated.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.bridge;

import org.jspecify.annotations.NullMarked;
