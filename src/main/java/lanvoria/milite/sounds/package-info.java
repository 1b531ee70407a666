@NullMarked
package lanvoria.milite.sounds;

import org.jspecify.annotations.NullMarked;
