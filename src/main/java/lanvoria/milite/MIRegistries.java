/*
 * Declares the recipe type, recipe serializer, menu and creative tab registers and fills them with
 * the processing table entries, a machine menu type and one tab. The holders resolve only after
 * init attaches each register to the mod bus and the matching registry events fire. The tab asks
 * CreativeSections for its contents when its display items are built. init also registers the
 * move-recipe packet as one the client sends to the server.
 */
package lanvoria.milite;

import lanvoria.milite.blocks.processingtable.ProcessingTableRecipe;
import lanvoria.milite.blocks.processingtable.ProcessingTableScreenHandler;
import lanvoria.milite.inventory.MoveRecipePacket;
import lanvoria.milite.items.CreativeSections;
import lanvoria.milite.machines.gui.MachineMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MIRegistries {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, MI.ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MI.ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MI.ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MI.ID);

    /**
     * The recipe type's own id matches its registry name, milite:processing_table.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<ProcessingTableRecipe>> PROCESSING_TABLE_RECIPE_TYPE = RECIPE_TYPES
            .register("processing_table", () -> RecipeType.simple(MI.id("processing_table")));
    public static final DeferredHolder<RecipeSerializer<?>, ProcessingTableRecipe.Serializer> PROCESSING_TABLE_RECIPE_SERIALIZER = RECIPE_SERIALIZERS
            .register("processing_table", ProcessingTableRecipe.Serializer::new);
    /**
     * The menu factory takes the container id and the player inventory, matching
     * ProcessingTableScreenHandler's constructor.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ProcessingTableScreenHandler>> PROCESSING_TABLE_MENU = MENUS
            .register("processing_table", () -> new MenuType<>(ProcessingTableScreenHandler::new, FeatureFlags.DEFAULT_FLAGS));

    // The client builds its machine menus from the machine's packets; this build has no client.
    public static final DeferredHolder<MenuType<?>, MenuType<MachineMenu>> MACHINE_MENU = MENUS
            .register("machine", () -> new MenuType<>((containerId, inventory) -> {
                throw new UnsupportedOperationException("No client");
            }, FeatureFlags.DEFAULT_FLAGS));

    static {
        // One tab, filled section by section in sort order.
        TABS.register("milite", () -> CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.milite"))
                .icon(() -> MIBlock.PROCESSING_TABLE.asItem().getDefaultInstance())
                .displayItems((parameters, output) -> {
                    // populate is called each time the tab builds its display items, before ALL is
                    // read.
                    CreativeSections.populate();
                    // Stacks reach the tab section by section in the order ALL holds them, each
                    // section keeping its own stack order.
                    CreativeSections.ALL.forEach(section -> section.itemStacks().forEach(output::accept));
                })
                .build());
    }

    private MIRegistries() {
    }

    public static void init(IEventBus modBus) {
        RECIPE_TYPES.register(modBus);
        RECIPE_SERIALIZERS.register(modBus);
        MENUS.register(modBus);
        TABS.register(modBus);
        // playToServer means only the client sends this packet, and MoveRecipePacket::handle runs
        // where it is received.
        modBus.addListener(RegisterPayloadHandlersEvent.class, event -> event.registrar(MI.ID)
                .playToServer(MoveRecipePacket.TYPE, MoveRecipePacket.STREAM_CODEC, MoveRecipePacket::handle));
    }
}
