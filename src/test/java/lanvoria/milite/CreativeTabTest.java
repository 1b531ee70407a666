package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanvoria.milite.items.CreativeSections;
import lanvoria.milite.items.SortOrder;

import java.util.HashMap;

import net.minecraft.world.item.Item;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

class CreativeTabTest {
    @Test
    void tabListsEveryItemInSortOrder() {
        Launcher.boot();
        var orders = new HashMap<Item, SortOrder>();
        MIItem.ITEM_DEFINITIONS.values().forEach(definition -> orders.put(definition.asItem(), definition.sortOrder));
        CreativeSections.populate();
        SortOrder last = null;
        int count = 0;
        for (var section : CreativeSections.ALL) {
            for (var stack : section.itemStacks()) {
                var order = orders.get(stack.getItem());
                assertTrue(last == null || last.compareTo(order) <= 0);
                last = order;
                count++;
            }
        }
        assertEquals(orders.size(), count);
    }
}
