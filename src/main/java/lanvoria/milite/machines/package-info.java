@NullMarked
package lanvoria.milite.machines;

import org.jspecify.annotations.NullMarked;
