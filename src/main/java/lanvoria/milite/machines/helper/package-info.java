@NullMarked
package lanvoria.milite.machines.helper;

import org.jspecify.annotations.NullMarked;
