/*
 * Pairs a deferred block holder with its block item's definition and an English name. Each block
 * lookup resolves the holder on every call, and as an ItemLike it forwards to the item definition,
 * so it can be used wherever an item is expected.
 */
package lanvoria.milite.definition;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * A registered block together with its block item.
 */
public class BlockDefinition<T extends Block> implements ItemLike {
    public final String englishName;
    public final ItemDefinition<BlockItem> item;
    private final DeferredHolder<Block, T> holder;

    public BlockDefinition(String englishName, DeferredHolder<Block, T> holder, ItemDefinition<BlockItem> item) {
        this.englishName = englishName;
        this.holder = holder;
        this.item = item;
    }

    public T get() {
        return holder.get();
    }

    /**
     * Same result as get(); both resolve the holder, so they are valid only once registration has
     * run.
     */
    public T asBlock() {
        return holder.get();
    }

    @Override
    public Item asItem() {
        return item.asItem();
    }
}
