/*
 * For each machine recipe type, compares every recipe's level against the highest level registered
 * for that type's machines, using canCraft. Recipes that fail are grouped by their required level
 * and logged as warnings. Types that have recipes but no registered level are listed separately in
 * a single warning.
 */
package lanvoria.milite.machines.init;

import lanvoria.milite.MI;
import lanvoria.milite.config.MIStartupConfig;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

/**
 * Optional check comparing machine recipe levels against the highest level
 * each recipe type's machines reach. It logs recipes that ask for a level no
 * machine of their type has.
 */
public final class MachineLevelValidator {
    private MachineLevelValidator() {
    }

    public static void validate(MinecraftServer server) {
        // The check is off unless the startup config enables it; otherwise nothing is read or
        // logged.
        if (!MIStartupConfig.INSTANCE.validateRecipeLevels.getAsBoolean()) {
            return;
        }

        RecipeManager recipeManager = server.getRecipeManager();
        // A TreeMap keyed by the enum keeps the groups in declaration order, so lower required
        // levels are logged first.
        Map<MachineLevel, List<String>> unreachable = new TreeMap<>();
        List<String> uncheckedTypes = new ArrayList<>();

        for (MachineRecipeType type : MIMachineRecipeTypes.getRecipeTypes()) {
            MachineLevel highest = MachineRegistrationHelper.highestLevel(type);
            // Such types are skipped rather than counted as failures, because there is no level to
            // compare their recipes against.
            if (highest == null) {
                // No machine level registered for this type; report it only if it has recipes
                if (!recipeManager.getAllRecipesFor(type).isEmpty()) {
                    uncheckedTypes.add(type.getId().toString());
                }
                continue;
            }

            for (RecipeHolder<MachineRecipe> holder : recipeManager.getAllRecipesFor(type)) {
                MachineRecipe recipe = holder.value();
                // For example, a STEEL recipe under a type whose machines only reach BRONZE fails,
                // because STEEL's ordinal is higher.
                if (!highest.canCraft(recipe.level)) {
                    unreachable.computeIfAbsent(recipe.level, level -> new ArrayList<>())
                            .add(holder.id() + " needs " + recipe.level + " but " + type.getId() + " only reaches " + highest);
                }
            }
        }

        if (!uncheckedTypes.isEmpty()) {
            MI.LOGGER.warn("Machine level check: no machine level registered for recipe type(s): {}", uncheckedTypes);
        }

        if (unreachable.isEmpty()) {
            MI.LOGGER.info("Machine level check: recipes with registered machine levels are reachable.");
            return;
        }

        // The headline count sums every group, so it matches the number of recipe lines logged
        // below it.
        int total = unreachable.values().stream().mapToInt(List::size).sum();
        MI.LOGGER.warn("Machine level check: {} machine recipe(s) ask for a level no machine of their type reaches.", total);
        unreachable.forEach((level, recipes) -> {
            MI.LOGGER.warn("  {} recipe(s) need the {} level:", recipes.size(), level);
            recipes.forEach(recipe -> MI.LOGGER.warn("    {}", recipe));
        });
    }
}
