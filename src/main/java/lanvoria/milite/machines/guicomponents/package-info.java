@NullMarked
package lanvoria.milite.machines.guicomponents;

import org.jspecify.annotations.NullMarked;
