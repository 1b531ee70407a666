/*
 * Registers items through a deferred register and records each ItemDefinition in ITEM_DEFINITIONS
 * under milite:id. MIBlock creates its block items through item, so they land in the same map. The
 * wrench rebuilds a hit result from the use context and forwards it to the clicked block entity
 * when that entity is wrenchable. init forces material parts to register, attaches the item and
 * component registers, and exposes the gravichestplate's energy storage as an item capability.
 */
package lanvoria.milite;

import lanvoria.milite.blocks.WrenchableBlockEntity;
import lanvoria.milite.definition.ItemDefinition;
import lanvoria.milite.items.GravichestplateItem;
import lanvoria.milite.items.SortOrder;
import lanvoria.milite.materials.MaterialRegistry;
import lanvoria.milite.util.TextHelper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MIItem {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MI.ID);
    /**
     * MIItem's own fields and static list come first in this map, because a call to item from
     * another class initialises MIItem fully before that caller's entry is added.
     */
    public static final Map<ResourceLocation, ItemDefinition<?>> ITEM_DEFINITIONS = new LinkedHashMap<>();

    public static final ItemDefinition<Item> CONVEYOR = plain("conveyor");
    public static final ItemDefinition<Item> MOTOR = plain("motor");
    public static final ItemDefinition<Item> LARGE_MOTOR = plain("large_motor");
    public static final ItemDefinition<Item> LARGE_PUMP = plain("large_pump");
    public static final ItemDefinition<Item> ROBOT_ARM = plain("robot_arm");
    public static final ItemDefinition<Item> ELECTRONIC_CIRCUIT = plain("electronic_circuit");
    public static final ItemDefinition<Item> INDUCTOR = plain("inductor");
    public static final ItemDefinition<Item> INVAR_ROTARY_BLADE = plain("invar_rotary_blade");
    public static final ItemDefinition<Item> OVERDRIVE_MODULE = plain("overdrive_module");
    public static final ItemDefinition<GravichestplateItem> GRAVICHESTPLATE = item("Gravichestplate", "gravichestplate", GravichestplateItem::new,
            SortOrder.ITEMS);
    /**
     * stacksTo(1) keeps the wrench to one item per stack.
     */
    public static final ItemDefinition<Item> WRENCH = item("Wrench", "wrench", properties -> new Item(properties.stacksTo(1)) {
        @Override
        public InteractionResult useOn(UseOnContext context) {
            // A wrenchable block entity decides what the wrench does; anything else ignores it.
            var player = context.getPlayer();
            // The hit result is rebuilt from the use context because useWrench takes a
            // BlockHitResult rather than the context.
            var hit = new BlockHitResult(context.getClickLocation(), context.getClickedFace(), context.getClickedPos(), context.isInside());
            // Without a player the block entity is never consulted and the wrench passes.
            if (player != null && context.getLevel().getBlockEntity(context.getClickedPos()) instanceof WrenchableBlockEntity wrenchable
                    && wrenchable.useWrench(player, context.getHand(), hit)) {
                // sidedSuccess gives SUCCESS on the client and CONSUME on the server; PASS below
                // lets other handlers act when the block entity declines or is not wrenchable.
                return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
            }
            return InteractionResult.PASS;
        }
    }, SortOrder.ITEMS);

    static {
        // Items named by recipes whose behaviour is not part of this code.
        for (String id : ("advanced_motor advanced_pump air_intake analog_circuit coke cooling_cell diamond_hammer diesel_chainsaw diesel_jetpack "
                + "diesel_mining_drill digital_circuit fire_clay_brick guidebook he_mox_fuel_rod_depleted he_uranium_fuel_rod_depleted "
                + "large_advanced_motor le_mox_fuel_rod_depleted le_uranium_fuel_rod_depleted mixed_ingot_blastproof mixed_ingot_iridium "
                + "mixed_plate_nuclear netherite_hammer nuclear_alloy_plate packer_block_template packer_double_ingot_template processing_unit "
                + "pump rubber_sheet singularity steam_mining_drill uncooked_steel_dust uranium_fuel_rod_depleted wood_pulp").split(" ")) {
            plain(id);
        }
    }

    private MIItem() {
    }

    public static void init(IEventBus modBus) {
        // Materials register their part items and blocks when first used.
        MaterialRegistry.getMaterials();
        // Attached only after the materials have added their items, so every entry is already in
        // the register when the item registry event fires.
        ITEMS.register(modBus);
        // GravichestplateItem keeps its own register for data components, which needs attaching as
        // well.
        GravichestplateItem.COMPONENTS.register(modBus);
        // The capability is resolved per stack on request and is offered only for the
        // gravichestplate item.
        modBus.addListener(RegisterCapabilitiesEvent.class, event -> event.registerItem(Capabilities.EnergyStorage.ITEM,
                (stack, context) -> GravichestplateItem.energyStorage(stack), GRAVICHESTPLATE));
    }

    public static <T extends Item> ItemDefinition<T> item(String englishName, String id, Function<Item.Properties, T> factory, SortOrder sortOrder) {
        // The factory receives new default properties when the item registry event fires; the item
        // is not built here.
        var definition = new ItemDefinition<>(englishName, ITEMS.register(id, () -> factory.apply(new Item.Properties())), sortOrder);
        ITEM_DEFINITIONS.put(MI.id(id), definition);
        return definition;
    }

    private static ItemDefinition<Item> plain(String id) {
        // Every plain item is a bare Item sorted under SortOrder.ITEMS, with its English name
        // derived from the id.
        return item(TextHelper.englishName(id), id, Item::new, SortOrder.ITEMS);
    }
}
