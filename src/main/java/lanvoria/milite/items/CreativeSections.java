package lanvoria.milite.items;

import lanvoria.milite.MIItem;

import com.altnoir.abysslib.creative.CreativeTabSection;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * The creative tab's sections: one per sort group, in group order, each listing its items in sort
 * order.
 */
public final class CreativeSections {
    public static final List<CreativeTabSection> ALL = new ArrayList<>();

    private CreativeSections() {
    }

    /** Rebuilds ALL from the registered items; calling it again gives the same sections. */
    public static synchronized void populate() {
        ALL.clear();
        var definitions = new ArrayList<>(MIItem.ITEM_DEFINITIONS.values());
        // List.sort is stable, so equal orders keep registration order.
        definitions.sort(Comparator.comparing(definition -> definition.sortOrder));
        CreativeTabSection section = null;
        for (var definition : definitions) {
            if (section == null || !section.translationKey().equals("itemGroup.milite." + definition.sortOrder.group)) {
                section = new CreativeTabSection("itemGroup.milite." + definition.sortOrder.group);
                ALL.add(section);
            }
            section.add(new ItemStack(definition));
        }
    }
}
