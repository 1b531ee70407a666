/**
 * Makes each unannotated type in the multiblocks package non-null under JSpecify.
 */
@NullMarked
package lanvoria.milite.machines.multiblocks;

import org.jspecify.annotations.NullMarked;
