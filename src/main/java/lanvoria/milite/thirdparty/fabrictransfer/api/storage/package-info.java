/**
 * Declares types here non-null by default using JSpecify's NullMarked.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.storage;

import org.jspecify.annotations.NullMarked;
