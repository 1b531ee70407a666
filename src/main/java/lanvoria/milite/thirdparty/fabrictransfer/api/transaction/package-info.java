@NullMarked
package lanvoria.milite.thirdparty.fabrictransfer.api.transaction;

import org.jspecify.annotations.NullMarked;
