@NullMarked
package lanvoria.milite.machines.gui;

import org.jspecify.annotations.NullMarked;
