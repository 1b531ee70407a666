@NullMarked
package lanvoria.milite.items;

import org.jspecify.annotations.NullMarked;
