/*
 * Registers blocks through one deferred register and pairs each with a block item made by
 * MIItem.item, so a block and its item share id and English name. Definitions are created while
 * the class initialises: first the two named fields, then the hull ids and the extra id list in
 * the static block. Each definition is recorded in BLOCK_DEFINITIONS under milite:id. init must
 * attach the register to the mod bus before the block registration event fires, or none of these
 * suppliers would run.
 */
package lanvoria.milite;

import lanvoria.milite.blocks.processingtable.ProcessingTableBlock;
import lanvoria.milite.definition.BlockDefinition;
import lanvoria.milite.items.SortOrder;
import lanvoria.milite.util.TextHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MIBlock {
    /**
     * Each supplier added here runs only when the block registry event fires, so no block object
     * exists during class initialisation.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MI.ID);
    /** Every milite block by id, machines included, in registration order. */
    public static final Map<ResourceLocation, BlockDefinition<?>> BLOCK_DEFINITIONS = new LinkedHashMap<>();

    public static final BlockDefinition<ProcessingTableBlock> PROCESSING_TABLE = block("Processing Table", "processing_table", ProcessingTableBlock::new,
            SortOrder.BLOCKS);
    public static final BlockDefinition<Block> BLOCK_FIRE_CLAY_BRICKS = plain("fire_clay_bricks");

    static {
        // Each hull key's path, such as steel_machine_hull, becomes the block id, and plain
        // derives the English name from it.
        for (var hull : List.of(MIBlockKeys.STEEL_MACHINE_HULL, MIBlockKeys.ELECTRIC_MACHINE_HULL, MIBlockKeys.ALUMINUM_MACHINE_HULL,
                MIBlockKeys.STAINLESS_STEEL_MACHINE_HULL, MIBlockKeys.TITANIUM_MACHINE_HULL, MIBlockKeys.IRIDIUM_MACHINE_HULL)) {
            plain(hull.location().getPath());
        }
        // Casings and coils that multiblock shapes use, and blocks that recipes name but whose
        // behaviour is not part of this code.
        for (String id : ("clean_stainless_steel_machine_casing cupronickel_coil kanthal_coil superconductor_coil aluminum_tank forge_hammer "
                + "trash_can industrial_tnt nuke").split(" ")) {
            plain(id);
        }
    }

    private MIBlock() {
    }

    public static void init(IEventBus modBus) {
        BLOCKS.register(modBus);
    }

    /**
     * Registers a block and its block item. Machines register through this too, so that
     * BLOCK_DEFINITIONS holds them.
     */
    public static <T extends Block> BlockDefinition<T> block(String englishName, String id, Function<BlockBehaviour.Properties, T> factory,
            SortOrder sortOrder) {
        // The supplier builds fresh default properties at registration time; the block itself is
        // not created here.
        var holder = BLOCKS.<T>register(id, () -> factory.apply(BlockBehaviour.Properties.of()));
        // The item factory calls holder.get() only when the item is built, which works because the
        // game registers blocks before items.
        var item = MIItem.item(englishName, id, properties -> new BlockItem(holder.get(), properties), sortOrder);
        var definition = new BlockDefinition<>(englishName, holder, item);
        // Keyed by the full location, e.g. processing_table is stored under
        // milite:processing_table.
        BLOCK_DEFINITIONS.put(MI.id(id), definition);
        return definition;
    }

    private static BlockDefinition<Block> plain(String id) {
        // Every plain block is a bare Block with default properties, sorted under
        // SortOrder.BLOCKS.
        return block(TextHelper.englishName(id), id, Block::new, SortOrder.BLOCKS);
    }
}
