@NullMarked
package lanvoria.milite.datagen;

import org.jspecify.annotations.NullMarked;
