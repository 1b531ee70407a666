/**
 * Under JSpecify, every unannotated type use in this package is non-null.
 */
@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.impl;

import org.jspecify.annotations.NullMarked;
