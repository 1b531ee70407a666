@NullMarked
package lanvoria.milite.machines.blockentities.multiblocks;

import org.jspecify.annotations.NullMarked;
