@NullMarked
package lanvoria.milite.machines.recipe;

import org.jspecify.annotations.NullMarked;
