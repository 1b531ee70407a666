/**
 * Types in this package default to non-null under JSpecify's NullMarked.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.fluid;

import org.jspecify.annotations.NullMarked;
