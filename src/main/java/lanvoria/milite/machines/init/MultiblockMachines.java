package lanvoria.milite.machines.init;

import lanvoria.milite.MI;
import lanvoria.milite.compat.rei.machines.ReiMachineRecipes;
import lanvoria.milite.machines.blockentities.multiblocks.ElectricBlastFurnaceBlockEntity;
import lanvoria.milite.machines.multiblocks.HatchBlockEntity;
import lanvoria.milite.machines.multiblocks.HatchType;
import lanvoria.milite.machines.multiblocks.MultiblockMachineBlockEntity;
import lanvoria.milite.machines.multiblocks.ShapeTemplate;
import lanvoria.milite.machines.recipe.MachineRecipeType;
import lanvoria.milite.util.TextHelper;

import java.util.List;

import net.neoforged.bus.api.IEventBus;

/**
 * The multiblock controllers and the hatches they are built with. Apart from the electric blast
 * furnace, each has one shape: a cube of casing with hatches in its bottom layer.
 */
public final class MultiblockMachines {
    public static final MachineDefinition<ElectricBlastFurnaceBlockEntity> ELECTRIC_BLAST_FURNACE;

    static {
        for (HatchType hatchType : HatchType.values()) {
            MachineRegistrationHelper.register(TextHelper.englishName(hatchType.id()), hatchType.id(),
                    (type, pos, state) -> new HatchBlockEntity(type, pos, state, hatchType));
        }

        ELECTRIC_BLAST_FURNACE = MachineRegistrationHelper.register("Electric Blast Furnace", "electric_blast_furnace",
                ElectricBlastFurnaceBlockEntity::new);
        MachineRegistrationHelper.registerLevel(MIMachineRecipeTypes.BLAST_FURNACE, ElectricBlastFurnaceBlockEntity.tiers.getLast().level());
        viewer("electric_blast_furnace", ElectricBlastFurnaceBlockEntity.SHAPES, true);

        // Steam multiblocks burn steam from their fluid input hatches. The coke oven is a single
        // block machine.
        multiblock("steam_blast_furnace", MachineLevel.BRONZE, true, MIMachineRecipeTypes.STEAM_BLAST_FURNACE);
        multiblock("steam_quarry", MachineLevel.BRONZE, true, MIMachineRecipeTypes.QUARRY);
        multiblock("electric_quarry", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.QUARRY);
        multiblock("distillation_tower", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.DISTILLATION_TOWER);
        multiblock("fusion_reactor", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.FUSION_REACTOR);
        multiblock("heat_exchanger", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.HEAT_EXCHANGER);
        multiblock("implosion_compressor", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.IMPLOSION_COMPRESSOR);
        multiblock("oil_drilling_rig", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.OIL_DRILLING_RIG);
        multiblock("pressurizer", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.PRESSURIZER);
        multiblock("vacuum_freezer", MachineLevel.ELECTRIC, false, MIMachineRecipeTypes.VACUUM_FREEZER);
        // Multiblocks with no logic of their own: they only form.
        for (String id : List.of("large_diesel_generator", "large_steam_boiler", "large_steam_turbine", "nuclear_reactor", "plasma_turbine")) {
            multiblock(id, MachineLevel.ELECTRIC, false);
        }
    }

    private MultiblockMachines() {
    }

    // Loading this class registers the multiblocks; MI calls this before the registration events.
    public static void init(IEventBus modBus) {
    }

    private static void multiblock(String id, MachineLevel level, boolean steam, MachineRecipeType... recipeTypes) {
        var casing = MI.id("clean_stainless_steel_machine_casing");
        var shapes = List.of(ShapeTemplate.cube(id, casing, casing));
        MachineRegistrationHelper.register(TextHelper.englishName(id), id,
                (type, pos, state) -> new MultiblockMachineBlockEntity(type, pos, state, shapes, level, List.of(recipeTypes), steam));
        for (MachineRecipeType recipeType : recipeTypes) {
            MachineRegistrationHelper.registerLevel(recipeType, level);
        }
        // Machines without recipes get no category, but the viewer still shows their shape.
        viewer(id, shapes, recipeTypes.length > 0);
    }

    // The viewer shows a machine's recipes in a category of its own, with the machine as its
    // workstation, and each of its shapes.
    private static void viewer(String id, List<ShapeTemplate> shapes, boolean category) {
        if (category) {
            ReiMachineRecipes.registerWorkstation(MI.id(id), MI.id(id));
            ReiMachineRecipes.registerRecipeCategoryForMachine(MI.id(id), MI.id(id));
        }
        for (ShapeTemplate shape : shapes) {
            ReiMachineRecipes.registerMultiblockShape(MI.id(id), shape.name());
        }
    }
}
