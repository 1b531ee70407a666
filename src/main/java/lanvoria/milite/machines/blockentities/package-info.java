@NullMarked
package lanvoria.milite.machines.blockentities;

import org.jspecify.annotations.NullMarked;
