/*
 * Collects recipe-viewer data in three static collections that machine registration fills through
 * the register methods. Workstations are grouped by category without repeats, click-area
 * categories are listed per machine in call order, and multiblock shapes are appended as machine
 * and shape pairs. The collections are plain HashMap and ArrayList instances with no
 * synchronisation.
 */
package lanvoria.milite.compat.rei.machines;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * What the recipe viewer shows for machines: categories with their workstations, the click areas
 * of machine screens and the multiblock shapes. Filled while machines register, so it is complete
 * without a viewer.
 */
public final class ReiMachineRecipes {
    private ReiMachineRecipes() {
    }

    public static final Map<ResourceLocation, MachineCategoryParams> categories = new HashMap<>();
    public static final Map<ResourceLocation, List<ClickAreaCategory>> machineToClickAreaCategory = new HashMap<>();
    public static final Collection<MultiblockShape> multiblockShapes = new ArrayList<>();

    public static void registerWorkstation(ResourceLocation category, ResourceLocation machine) {
        // Creates the category's params on first use; a machine registered twice for one category
        // is stored once.
        List<ResourceLocation> workstations = categories.computeIfAbsent(category, id -> new MachineCategoryParams()).workstations;
        if (!workstations.contains(machine)) {
            workstations.add(machine);
        }
    }

    public static void registerRecipeCategoryForMachine(ResourceLocation machine, ResourceLocation category) {
        // Unlike workstations, repeats are kept here: registering a machine twice for one category
        // adds two entries.
        machineToClickAreaCategory.computeIfAbsent(machine, id -> new ArrayList<>()).add(new ClickAreaCategory(category));
    }

    public static void registerMultiblockShape(ResourceLocation machine, String shape) {
        // Pairs are appended in call order with no check for repeats.
        multiblockShapes.add(new MultiblockShape(machine, shape));
    }

    public static class MachineCategoryParams {
        public final List<ResourceLocation> workstations = new ArrayList<>();
    }

    public static class ClickAreaCategory {
        public final ResourceLocation category;

        public ClickAreaCategory(ResourceLocation category) {
            this.category = category;
        }
    }

    public record MultiblockShape(ResourceLocation machine, String shape) {
    }
}
