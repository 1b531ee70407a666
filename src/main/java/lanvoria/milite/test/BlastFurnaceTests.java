/*
 * Game tests for the electric blast furnace's tiers and for how it is registered with the recipe
 * viewer. Each test places the furnace at one fixed position through place. The tier tests step
 * through shapes by index with the ActiveShapeComponent, so shape index i must line up with entry
 * i of the tiers list. One test checks that a shape change moves both the slider and the machine
 * level, one that banRecipe refuses just the recipes above the current tier, one that the viewer
 * has a single category with one shape per tier, and one that steam recipes stay out of the
 * electric furnace's lookup. Each test stops at the first failure it reports.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.compat.rei.machines.ReiMachineRecipes;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.machines.blockentities.multiblocks.ElectricBlastFurnaceBlockEntity;
import lanvoria.milite.machines.components.ActiveShapeComponent;
import lanvoria.milite.machines.components.CrafterComponent;
import lanvoria.milite.machines.guicomponents.ShapeSelection;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.init.MultiblockMachines;
import lanvoria.milite.machines.recipe.MachineRecipe;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;

/**
 * Checks that the tier picked with the slider decides the recipe level of the
 * electric blast furnace, and that the recipe viewer shows the machine once.
 */
public class BlastFurnaceTests {
    /**
     * Every test places its furnace at this one position through place.
     */
    private static final BlockPos POS = new BlockPos(1, 1, 1);

    @MIGameTest
    public void theSliderSelectsTheTierOfTheFurnace(MIGameTestHelper helper) {
        // Every tier must run its own level and be built with its own coil.
        HashSet<MachineLevel> levels = new HashSet<>();
        // Coil ids are held as plain objects, so uniqueness rests on their equals and hashCode.
        HashSet<Object> coils = new HashSet<>();
        for (ElectricBlastFurnaceBlockEntity.Tier tier : ElectricBlastFurnaceBlockEntity.tiers) {
            // Set.add returns false when the value is already present, so a repeated level is
            // caught at the second tier that uses it.
            if (!levels.add(tier.level())) {
                helper.fail("two tiers run the same level of recipe: " + tier.level());
                return;
            }
            if (!coils.add(tier.coilBlockId())) {
                helper.fail("two tiers are built with the same coil: " + tier.coilBlockId());
                return;
            }
        }

        ElectricBlastFurnaceBlockEntity furnace = place(helper);
        // The slider is looked up once, before the loop, and the loop checks that it follows shape
        // changes made through the shape component rather than through the slider itself.
        ShapeSelection slider = furnace.guiComponents.getNullable(ShapeSelection.class);
        if (slider == null) {
            helper.fail("the electric blast furnace has no tier slider");
            return;
        }

        // Walk every shape and check both the slider and the machine level.
        for (int i = 0; i < ElectricBlastFurnaceBlockEntity.tiers.size(); i++) {
            ElectricBlastFurnaceBlockEntity.Tier tier = ElectricBlastFurnaceBlockEntity.tiers.get(i);
            // Selecting shape i is expected to switch the furnace to tiers.get(i), so the slider
            // index and the machine level are both read right after this call.
            shape(furnace).setShape(furnace, i);

            if (slider.behavior.getCurrentIndex(0) != i) {
                helper.fail("the slider shows tier %d, it should show %d"
                    .formatted(slider.behavior.getCurrentIndex(0), i));
                return;
            }
            if (furnace.getMachineLevel() != tier.level()) {
                helper.fail("%s runs %s recipes, but it should run %s ones"
                    .formatted(tier.id(), furnace.getMachineLevel(), tier.level()));
                return;
            }
        }

        helper.succeed();
    }

    @MIGameTest
    public void lowerTiersRefuseHigherRecipes(MIGameTestHelper helper) {
        // The recipes come from the running world's recipe manager, so the result depends on what
        // is loaded there.
        List<RecipeHolder<MachineRecipe>> recipes = helper.getLevel().getRecipeManager()
            .getAllRecipesFor(MIMachineRecipeTypes.BLAST_FURNACE);
        if (recipes.isEmpty()) {
            helper.fail("no blast furnace recipe is loaded, so this test cannot prove anything");
            return;
        }
        // Without an iridium recipe no tier has anything to refuse.
        if (recipes.stream().noneMatch(recipe -> recipe.value().level == MachineLevel.IRIDIUM)) {
            helper.fail("no iridium level blast furnace recipe is loaded, so the lower tiers have nothing to refuse");
            return;
        }

        ElectricBlastFurnaceBlockEntity furnace = place(helper);
        for (int i = 0; i < ElectricBlastFurnaceBlockEntity.tiers.size(); i++) {
            ElectricBlastFurnaceBlockEntity.Tier tier = ElectricBlastFurnaceBlockEntity.tiers.get(i);
            // The shape is changed before the recipes are tried because the ban decision is
            // expected to follow the furnace's current tier.
            shape(furnace).setShape(furnace, i);

            for (RecipeHolder<MachineRecipe> holder : recipes) {
                // For a tier whose level cannot craft IRIDIUM, an IRIDIUM recipe gives canCraft
                // false, so shouldRefuse is true and banRecipe must return true; a recipe the tier
                // can craft must make it return false.
                boolean shouldRefuse = !tier.level().canCraft(holder.value().level);
                // The check runs both ways, so a tier that also refuses recipes it can craft fails
                // here too.
                if (furnace.banRecipe(holder.value()) != shouldRefuse) {
                    helper.fail("%s should %s %s, which needs the %s level"
                        .formatted(tier.id(), shouldRefuse ? "refuse" : "accept", holder.id(),
                            holder.value().level));
                    return;
                }
            }
        }

        helper.succeed();
    }

    @MIGameTest
    public void allTiersShareOneViewerCategory(MIGameTestHelper helper) {
        // All tiers share one viewer category; the shapes tell them apart.
        ResourceLocation electric = MI.id("electric_blast_furnace");

        // The category map is keyed by machine id, so the electric furnace has to register under
        // its own id.
        if (!ReiMachineRecipes.categories.containsKey(electric)) {
            helper.fail("no viewer category is registered for the electric blast furnace");
            return;
        }

        List<ReiMachineRecipes.ClickAreaCategory> categories = ReiMachineRecipes.machineToClickAreaCategory.get(electric);
        // A null list means no click area is registered for the machine; more than one entry, or a
        // single entry pointing at another category, also fails.
        if (categories == null || categories.size() != 1 || !categories.getFirst().category.equals(electric)) {
            helper.fail("%s opens %s, it should open its own category alone".formatted(electric, categories));
            return;
        }

        // One shape has to be registered per tier.
        long shapes = ReiMachineRecipes.multiblockShapes.stream()
            .filter(shape -> shape.machine().equals(electric))
            .count();
        // The count covers every registered shape whose machine is the electric furnace and must
        // equal the number of tiers.
        if (shapes != ElectricBlastFurnaceBlockEntity.tiers.size()) {
            helper.fail("the electric blast furnace registers %d shapes, it should register one per tier (%d)"
                .formatted(shapes, ElectricBlastFurnaceBlockEntity.tiers.size()));
            return;
        }

        // The steam category must list only the steam furnace as its workstation.
        ResourceLocation steam = MI.id("steam_blast_furnace");
        if (!ReiMachineRecipes.categories.containsKey(steam)) {
            helper.fail("no viewer category is registered for the steam blast furnace");
            return;
        }
        List<ResourceLocation> workstations = ReiMachineRecipes.categories.get(steam).workstations;
        // The list must hold exactly one id, the steam furnace, so the electric furnace is not
        // shown as a steam workstation.
        if (workstations.size() != 1 || !workstations.contains(steam) || workstations.contains(electric)) {
            helper.fail("the steam category lists %s as its workstations, it should list only the steam furnace"
                .formatted(workstations));
            return;
        }

        helper.succeed();
    }

    @MIGameTest
    public void electricBlastFurnaceIgnoresTheSteamRecipes(MIGameTestHelper helper) {
        // Pick a steam recipe with a single item input and check that the
        // electric furnace does not find it.
        RecipeHolder<MachineRecipe> steamRecipe = helper.getLevel().getRecipeManager()
            .getAllRecipesFor(MIMachineRecipeTypes.STEAM_BLAST_FURNACE).stream()
            .filter(holder -> holder.value().itemInputs.size() == 1)
            .filter(holder -> !holder.value().itemInputs.getFirst().getInputItems().isEmpty())
            .findFirst().orElse(null);
        // The filters keep the first steam recipe whose single item input names at least one item;
        // if none is loaded, the test fails rather than passing with nothing to check.
        if (steamRecipe == null) {
            helper.fail("no steam blast furnace recipe with a single item input is loaded, so this test cannot prove anything");
            return;
        }

        // A stack this large can never be short of the recipe's input.
        MachineRecipe.ItemInput input = steamRecipe.value().itemInputs.getFirst();
        ConfigurableItemStack stack = new ConfigurableItemStack();
        // Only the first item the input accepts is offered, and the stack's size covers any amount
        // the recipe asks for.
        stack.setKey(ItemVariant.of(input.getInputItems().getFirst()));
        stack.setAmount(Integer.MAX_VALUE);

        ElectricBlastFurnaceBlockEntity furnace = place(helper);
        // The declared recipe types are what the lookup below receives, so the steam type must be
        // absent from them first.
        if (furnace.recipeTypes().contains(MIMachineRecipeTypes.STEAM_BLAST_FURNACE)) {
            helper.fail("the electric blast furnace declares the steam blast furnace recipes");
            return;
        }

        Collection<RecipeHolder<MachineRecipe>> found = CrafterComponent.getRecipes(
            helper.getLevel(), furnace.recipeTypes(), List.of(stack));
        // Only the id of the one chosen steam recipe is compared; finding it would mean the
        // electric furnace reached the steam recipes.
        if (found.stream().anyMatch(holder -> holder.id().equals(steamRecipe.id()))) {
            helper.fail("the electric blast furnace found %s, which is a steam recipe".formatted(steamRecipe.id()));
            return;
        }

        helper.succeed();
    }

    /**
     * Places the furnace at POS and returns its block entity, typed by the return type.
     */
    private static ElectricBlastFurnaceBlockEntity place(MIGameTestHelper helper) {
        helper.setBlock(POS, MultiblockMachines.ELECTRIC_BLAST_FURNACE.asBlock());
        // This throws if the block placed at POS does not carry an
        // ElectricBlastFurnaceBlockEntity.
        return helper.getBlockEntity(POS);
    }

    private static ActiveShapeComponent shape(ElectricBlastFurnaceBlockEntity furnace) {
        // Looks up the component that holds the furnace's active shape; the tier tests change
        // tiers only through it.
        return furnace.components.getNullable(ActiveShapeComponent.class);
    }
}
