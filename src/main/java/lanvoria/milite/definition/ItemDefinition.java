/*
 * Keeps a deferred item holder with its English name and a SortOrder. As an ItemLike it resolves
 * the holder on each asItem call, so it can be passed directly to an ItemStack constructor.
 */
package lanvoria.milite.definition;

import lanvoria.milite.items.SortOrder;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A registered item with its English name and creative tab position.
 */
public class ItemDefinition<T extends Item> implements ItemLike {
    public final String englishName;
    /**
     * Groups and orders the item in the creative tab.
     */
    public final SortOrder sortOrder;
    private final DeferredHolder<Item, T> holder;

    public ItemDefinition(String englishName, DeferredHolder<Item, T> holder, SortOrder sortOrder) {
        this.englishName = englishName;
        this.holder = holder;
        this.sortOrder = sortOrder;
    }

    @Override
    public Item asItem() {
        return holder.get();
    }
}
