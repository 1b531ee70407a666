@NullMarked
package lanvoria.milite.definition;

import org.jspecify.annotations.NullMarked;
