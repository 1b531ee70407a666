/*
 * Generates shapeless recipes that turn a machine of one tier into the same machine one tier
 * higher, by combining it with the higher tier's hull. It also adds a shaped recipe for the steel
 * hull itself. buildRecipes walks every block definition and keeps only MachineBlock instances. It
 * reads each tier from the registry path prefix with levelOf, steps up one tier with nextLevel,
 * and hands the stripped machine name to addUpgrade. addUpgrade skips any machine whose upgraded
 * block is not registered. Tier order comes only from UPGRADE_LADDER.
 */
package lanvoria.milite.datagen.recipe;

import lanvoria.milite.MI;
import lanvoria.milite.MIBlock;
import lanvoria.milite.MIBlockKeys;
import lanvoria.milite.machines.MachineBlock;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.recipe.json.ShapedRecipeJson;
import lanvoria.milite.recipe.json.ShapelessRecipeBuilder;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class MachineUpgradeRecipesProvider extends MIRecipesProvider {
    /**
     * Order matters because nextLevel steps to the following entry. The last level therefore has
     * no upgrade, and the first is never an upgrade target.
     */
    private static final List<MachineLevel> UPGRADE_LADDER = List.of(
            MachineLevel.BRONZE,
            MachineLevel.STEEL,
            MachineLevel.ELECTRIC,
            MachineLevel.ALUMINUM,
            MachineLevel.STAINLESS_STEEL,
            MachineLevel.TITANIUM,
            MachineLevel.IRIDIUM);

    public MachineUpgradeRecipesProvider(PackOutput packOutput) {
        super(packOutput);
    }

    @Override
    public void buildRecipes(RecipeOutput consumer) {
        // itemOf throws if either item is missing, so a missing steel casing or hull aborts the
        // whole provider.
        ItemLike steelMachineCasing = itemOf("steel_machine_casing");
        ItemLike steelMachineHull = itemOf("steel_machine_hull");

        // Two hulls come from a bronze gear over a steel casing over fire clay bricks, in a
        // one-column pattern.
        new ShapedRecipeJson(idOf(steelMachineHull), 2, "G", "S", "F")
                .addInput('G', "#c:gears/bronze")
                .addInput('S', idOf(steelMachineCasing))
                .addInput('F', idOf(MIBlock.BLOCK_FIRE_CLAY_BRICKS))
                .offerTo(consumer, "machine_upgrade/steel_machine_hull");

        for (var entry : MIBlock.BLOCK_DEFINITIONS.entrySet()) {
            if (!(entry.getValue().asBlock() instanceof MachineBlock)) {
                continue;
            }

            var path = entry.getKey().getPath();
            var upgradedLevel = levelOf(path);

            if (upgradedLevel == null) {
                continue;
            }

            var targetLevel = nextLevel(upgradedLevel);

            if (targetLevel == null) {
                continue;
            }

            // Strips the level name and its underscore. With a serialized name "steel", a path
            // such as "steel_macerator" yields "macerator", which addUpgrade joins to the next
            // level's name.
            addUpgrade(consumer, entry.getValue(), path.substring(upgradedLevel.getSerializedName().length() + 1), targetLevel, hullOf(targetLevel));
        }
    }

    /**
     * The target is looked up by rebuilding its id as target level + "_" + machineName. A machine
     * that exists at one tier but not the next gives null, and no recipe is written.
     */
    private static void addUpgrade(RecipeOutput consumer, ItemLike machine, String machineName, MachineLevel targetLevel, ItemLike hull) {
        var result = MIBlock.BLOCK_DEFINITIONS.get(MI.id(targetLevel.getSerializedName() + "_" + machineName));

        if (result == null) {
            return;
        }

        ShapelessRecipeBuilder.shapeless(result, 1)
                .requires(hull)
                .requires(machine)
                .offerTo(consumer, "machine_upgrade/" + targetLevel.getSerializedName() + "/" + machineName);
    }

    /**
     * Returns the ladder level whose name plus "_" is the longest prefix of the path, so a level
     * whose name begins another level's name cannot shadow it. Returns null when no level matches.
     */
    private static MachineLevel levelOf(String machine) {
        MachineLevel longestMatch = null;

        for (var level : UPGRADE_LADDER) {
            var prefix = level.getSerializedName() + "_";

            if (!machine.startsWith(prefix)) {
                continue;
            }

            if (longestMatch == null || prefix.length() > longestMatch.getSerializedName().length() + 1) {
                longestMatch = level;
            }
        }

        return longestMatch;
    }

    private static MachineLevel nextLevel(MachineLevel level) {
        var index = UPGRADE_LADDER.indexOf(level);

        // A level missing from the ladder (index -1) and the last entry both return null.
        if (index < 0 || index + 1 >= UPGRADE_LADDER.size()) {
            return null;
        }

        return UPGRADE_LADDER.get(index + 1);
    }

    private static ItemLike hullOf(MachineLevel level) {
        return switch (level) {
        case STEEL -> itemOf("steel_machine_hull");
        case ELECTRIC -> itemOf(MIBlockKeys.ELECTRIC_MACHINE_HULL.location().getPath());
        case ALUMINUM -> itemOf(MIBlockKeys.ALUMINUM_MACHINE_HULL.location().getPath());
        case STAINLESS_STEEL -> itemOf(MIBlockKeys.STAINLESS_STEEL_MACHINE_HULL.location().getPath());
        case TITANIUM -> itemOf(MIBlockKeys.TITANIUM_MACHINE_HULL.location().getPath());
        case IRIDIUM -> itemOf(MIBlockKeys.IRIDIUM_MACHINE_HULL.location().getPath());
        // Only BRONZE or a level outside the ladder can reach this branch. buildRecipes passes
        // neither, since every target comes from nextLevel.
        default -> throw new IllegalStateException("There is no machine hull for the " + level.getSerializedName() + " level");
        };
    }

    private static ItemLike itemOf(String path) {
        var item = BuiltInRegistries.ITEM.get(MI.id(path));

        // The registry returns AIR rather than null for an unknown id, so AIR is the missing-item
        // signal.
        if (item == Items.AIR) {
            throw new IllegalStateException("The machine upgrade recipes refer to " + MI.id(path) + ", which is not a registered item");
        }

        return item;
    }

    /**
     * Turns an item back into its namespaced id string, which is the form the addInput calls above
     * take.
     */
    private static String idOf(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem()).toString();
    }
}
