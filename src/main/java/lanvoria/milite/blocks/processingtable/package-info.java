@NullMarked
package lanvoria.milite.blocks.processingtable;

import org.jspecify.annotations.NullMarked;
