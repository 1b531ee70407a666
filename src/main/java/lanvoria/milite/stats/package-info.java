@NullMarked
package lanvoria.milite.stats;

import org.jspecify.annotations.NullMarked;
