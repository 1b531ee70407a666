@NullMarked
package lanvoria.milite.datagen.recipe;

import org.jspecify.annotations.NullMarked;
