@NullMarked
package lanvoria.milite.inventory;

import org.jspecify.annotations.NullMarked;
