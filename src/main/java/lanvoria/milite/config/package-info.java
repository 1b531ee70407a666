@NullMarked
package lanvoria.milite.config;

import org.jspecify.annotations.NullMarked;
