/*
 * Registers each machine as a block entity type, a MachineBlock and its item, and keeps the type
 * supplier for later capability registration. The static block builds the single-block families,
 * the coke oven, boilers, generator and logic-free machines, and for every crafting machine
 * records its level in HIGHEST_LEVELS and adds a recipe viewer entry. MultiblockMachines also
 * calls register and registerLevel, so these tables hold entries from both classes. init attaches
 * the deferred register and adds listeners for capabilities, network payloads and a level check
 * once the server has started.
 */
package lanvoria.milite.machines.init;

import lanvoria.milite.MI;
import lanvoria.milite.MIBlock;
import lanvoria.milite.compat.rei.machines.ReiMachineRecipes;
import lanvoria.milite.items.SortOrder;
import lanvoria.milite.machines.MachineBlock;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.blockentities.AbstractCraftingMachineBlockEntity.Slots;
import lanvoria.milite.machines.blockentities.BoilerMachineBlockEntity;
import lanvoria.milite.machines.blockentities.ElectricCraftingMachineBlockEntity;
import lanvoria.milite.machines.blockentities.GeneratorMachineBlockEntity;
import lanvoria.milite.machines.blockentities.SteamCraftingMachineBlockEntity;
import lanvoria.milite.machines.gui.MachinePackets;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.util.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jspecify.annotations.Nullable;

/**
 * Registers the machines: a MachineBlock, its block item and a block entity type each, with the
 * energy, item and fluid capabilities of MachineBlockEntity. Also records the highest level each
 * recipe type's machines reach.
 */
public final class MachineRegistrationHelper {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MI.ID);
    /**
     * Suppliers are stored rather than types because the types exist only after registration; they
     * are resolved inside the capability event.
     */
    private static final List<Supplier<? extends BlockEntityType<? extends MachineBlockEntity>>> MACHINE_TYPES = new ArrayList<>();
    /**
     * A recipe type that no machine recorded has no entry, so highestLevel returns null for it.
     */
    private static final Map<MachineRecipeType, MachineLevel> HIGHEST_LEVELS = new HashMap<>();

    @FunctionalInterface
    public interface Factory<T extends MachineBlockEntity> {
        /**
         * The type passed in is the one the placed block reports, so one factory serves whatever
         * block entity type the block was built with.
         */
        T create(BlockEntityType<?> type, BlockPos pos, BlockState state);
    }

    private MachineRegistrationHelper() {
    }

    /**
     * Registers the machine milite:id. Multiblock controllers register through this too.
     */
    public static <T extends MachineBlockEntity> MachineDefinition<T> register(String englishName, String id, Factory<T> factory) {
        // The valid block is looked up from MIBlock.BLOCK_DEFINITIONS by milite:id only when the
        // supplier runs; the block is created on the next line, so this works only because the
        // lookup is deferred and the ids match.
        var type = BLOCK_ENTITIES.<BlockEntityType<T>>register(id, () -> BlockEntityType.Builder.<T>of(
                (pos, state) -> factory.create(((MachineBlock) state.getBlock()).getBlockEntityType(), pos, state),
                MIBlock.BLOCK_DEFINITIONS.get(MI.id(id)).asBlock()).build(null));
        // The block gets the supplier, not a resolved type, since the type is not registered yet.
        var block = MIBlock.block(englishName, id, properties -> new MachineBlock(properties, type), SortOrder.MACHINES);
        // Without this entry the machine would get no energy, item or fluid capabilities.
        MACHINE_TYPES.add(type);
        return new MachineDefinition<>(type, block);
    }

    /**
     * Records that a machine of the type reaches the level; the highest recorded level wins.
     */
    public static void registerLevel(MachineRecipeType type, MachineLevel level) {
        // The existing level a is kept when it can craft the new level b, otherwise b replaces it;
        // family records bronze, then steel, then electric for a furnace, and the last one reached
        // ends up stored.
        HIGHEST_LEVELS.merge(type, level, (a, b) -> a.canCraft(b) ? a : b);
    }

    public static @Nullable MachineLevel highestLevel(MachineRecipeType type) {
        return HIGHEST_LEVELS.get(type);
    }

    static {
        // name, first level, slots: item inputs, item outputs, fluid inputs, fluid outputs
        family("compressor", MachineLevel.BRONZE, MIMachineRecipeTypes.COMPRESSOR, new Slots(1, 1, 0, 0));
        // Each family line yields one machine per level from the given first level up, with ids of
        // the form <level name>_<name>, all sharing the slot layout.
        family("cutting_machine", MachineLevel.BRONZE, MIMachineRecipeTypes.CUTTING_MACHINE, new Slots(1, 1, 1, 0));
        family("furnace", MachineLevel.BRONZE, MIMachineRecipeTypes.FURNACE, new Slots(1, 1, 0, 0));
        family("macerator", MachineLevel.BRONZE, MIMachineRecipeTypes.MACERATOR, new Slots(1, 4, 0, 0));
        family("mixer", MachineLevel.BRONZE, MIMachineRecipeTypes.MIXER, new Slots(4, 2, 2, 2));
        family("packer", MachineLevel.STEEL, MIMachineRecipeTypes.PACKER, new Slots(3, 1, 0, 0));
        family("unpacker", MachineLevel.STEEL, MIMachineRecipeTypes.UNPACKER, new Slots(1, 2, 0, 0));
        family("wiremill", MachineLevel.STEEL, MIMachineRecipeTypes.WIREMILL, new Slots(1, 1, 0, 0));
        family("assembler", MachineLevel.ELECTRIC, MIMachineRecipeTypes.ASSEMBLER, new Slots(9, 3, 2, 0));
        family("centrifuge", MachineLevel.ELECTRIC, MIMachineRecipeTypes.CENTRIFUGE, new Slots(1, 4, 1, 4));
        family("chemical_reactor", MachineLevel.ELECTRIC, MIMachineRecipeTypes.CHEMICAL_REACTOR, new Slots(3, 3, 3, 3));
        family("distillery", MachineLevel.ELECTRIC, MIMachineRecipeTypes.DISTILLERY, new Slots(0, 0, 1, 1));
        family("electrolyzer", MachineLevel.ELECTRIC, MIMachineRecipeTypes.ELECTROLYZER, new Slots(1, 4, 1, 4));
        family("polarizer", MachineLevel.ELECTRIC, MIMachineRecipeTypes.POLARIZER, new Slots(2, 1, 0, 0));
        // The coke oven is a single steam machine with a fluid output slot, so it repeats by hand
        // the level and viewer calls that family would make.
        register("Coke Oven", "coke_oven", (type, pos, state) -> new SteamCraftingMachineBlockEntity(type, pos, state, MachineLevel.BRONZE,
                MIMachineRecipeTypes.COKE_OVEN, new Slots(1, 1, 0, 1)));
        registerLevel(MIMachineRecipeTypes.COKE_OVEN, MachineLevel.BRONZE);
        viewer(MIMachineRecipeTypes.COKE_OVEN, "coke_oven");
        // Boilers have no recipe type, so they record no level and get no viewer entry.
        register("Bronze Boiler", "bronze_boiler", (type, pos, state) -> new BoilerMachineBlockEntity(type, pos, state, 8));
        register("Steel Boiler", "steel_boiler", (type, pos, state) -> new BoilerMachineBlockEntity(type, pos, state, 16));
        register("Electric Diesel Generator", "electric_diesel_generator", GeneratorMachineBlockEntity::new);
        // Machines with no logic of their own.
        for (String id : List.of("bronze_water_pump", "replicator", "large_tank", "configurable_chest")) {
            register(TextHelper.englishName(id), id, MachineBlockEntity::new);
        }
    }

    // One machine per level from the first one up; bronze and steel run on steam.
    private static void family(String name, MachineLevel first, MachineRecipeType recipeType, Slots slots) {
        // Levels are visited in declaration order; those that cannot craft first are skipped, so a
        // STEEL family starts at steel.
        for (MachineLevel level : MachineLevel.values()) {
            if (!level.canCraft(first)) {
                continue;
            }
            String id = level.getSerializedName() + "_" + name;
            String englishName = level.getEnglishPrefix() + TextHelper.englishName(name);
            // Levels that reach ELECTRIC get electric crafting entities; the ones below run on
            // steam.
            if (level.canCraft(MachineLevel.ELECTRIC)) {
                // The loop variable is fresh each pass, so each lambda keeps the level of its own
                // machine.
                register(englishName, id, (type, pos, state) -> new ElectricCraftingMachineBlockEntity(type, pos, state, level, recipeType, slots));
            } else {
                register(englishName, id, (type, pos, state) -> new SteamCraftingMachineBlockEntity(type, pos, state, level, recipeType, slots));
            }
            // Every level of the family is recorded, and the merge keeps the highest of them.
            registerLevel(recipeType, level);
            viewer(recipeType, id);
        }
    }

    // The viewer shows the recipes of the type in one category, with every level of the machine as
    // its workstation and the machine's screen opening it.
    private static void viewer(MachineRecipeType recipeType, String machine) {
        // Every machine id of a family is added as a workstation of the same recipe type's
        // category.
        ReiMachineRecipes.registerWorkstation(recipeType.getId(), MI.id(machine));
        ReiMachineRecipes.registerRecipeCategoryForMachine(MI.id(machine), recipeType.getId());
    }

    public static void init(IEventBus modBus) {
        BLOCK_ENTITIES.register(modBus);
        // Types are resolved here because get() needs the deferred register to have run.
        modBus.addListener(RegisterCapabilitiesEvent.class, event -> {
            for (var type : MACHINE_TYPES) {
                registerCapabilities(event, type.get());
            }
        });
        modBus.addListener(RegisterPayloadHandlersEvent.class, event -> MachinePackets.register(event.registrar(MI.ID)));
        // Listens on the game bus, not the mod bus, so it runs at each server start.
        NeoForge.EVENT_BUS.addListener(ServerStartedEvent.class, event -> MachineLevelValidator.validate(event.getServer()));
    }

    /**
     * The providers ignore the side: a machine exposes the same handlers on all six faces and to
     * null side queries.
     */
    private static <T extends MachineBlockEntity> void registerCapabilities(RegisterCapabilitiesEvent event, BlockEntityType<T> type) {
        // Goes through getEnergyStorage, so subclasses such as HatchBlockEntity decide what energy
        // they expose.
        event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type, MachineBlockEntity::getEnergyStorage);
        event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, type, (machine, side) -> machine.getInventory().itemStorage.itemHandler);
        event.registerBlockEntity(Capabilities.FluidHandler.BLOCK, type, (machine, side) -> machine.getInventory().fluidStorage.fluidHandler);
    }
}
