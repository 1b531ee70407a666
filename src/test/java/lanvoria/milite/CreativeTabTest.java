/*
 * Boots the game and checks that the milite creative tab lists its items in non-decreasing sort
 * order and holds as many stacks as there are item definitions.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanvoria.milite.items.SortOrder;

import java.util.HashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void tabListsEveryItemInSortOrder() {
        Launcher.boot();
        var orders = new HashMap<Item, SortOrder>();
        MIItem.ITEM_DEFINITIONS.values().forEach(definition -> orders.put(definition.asItem(), definition.sortOrder));
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(MI.id("milite"));
        // Fills the tab's display list, which getDisplayItems then reads.
        tab.buildContents(null);
        SortOrder last = null;
        for (var stack : tab.getDisplayItems()) {
            var order = orders.get(stack.getItem());
            assertTrue(last == null || last.compareTo(order) <= 0);
            last = order;
        }
        // The order walk passes on any subset of the items, so this ties the tab's size to the
        // number of definitions.
        assertEquals(orders.size(), tab.getDisplayItems().size());
    }
}
