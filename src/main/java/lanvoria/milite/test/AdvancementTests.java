/*
 * Game tests that read multiblock advancements from the running server and inspect their
 * buildMultiblock criterion. predicate is the shared lookup. It fails the test and returns empty
 * when the advancement, the criterion, the BuiltMultiblockTrigger instance or its multiblock
 * condition is missing, so callers only need to return on empty. The first test checks that each
 * listed advancement targets its own machine id. The second checks that only kanthal_coil carries
 * a shape condition, and that every condition accepts its own machine but rejects an unrelated id.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.advancement.BuiltMultiblockTrigger;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;

/**
 * Checks that every multiblock advancement is triggered by its own multiblock.
 */
public class AdvancementTests {
    /**
     * Each entry is both an advancement id and a machine id, except kanthal_coil, which machineId
     * maps to electric_blast_furnace.
     */
    private static final List<String> MULTIBLOCKS = List.of(
            "distillation_tower",
            "electric_blast_furnace",
            "electric_quarry",
            "fusion_reactor",
            "heat_exchanger",
            "implosion_compressor",
            "kanthal_coil",
            "large_diesel_generator",
            "large_steam_boiler",
            "large_steam_turbine",
            "nuclear_reactor",
            "oil_drilling_rig",
            "plasma_turbine",
            "pressurizer",
            "steam_quarry",
            "vacuum_freezer");

    @MIGameTest
    public void multiblocksUseTheBuiltMultiblockTrigger(MIGameTestHelper helper) {
        // Stops at the first bad entry, so one run reports at most one failure.
        for (String id : MULTIBLOCKS) {
            var multiblock = predicate(helper, id);
            if (multiblock.isEmpty()) {
                // The failure has already been reported.
                return;
            }
            // kanthal_coil is compared with electric_blast_furnace; every other entry is compared
            // with itself.
            if (!multiblock.get().id().equals(MI.id(machineId(id)))) {
                helper.fail("advancement %s is triggered by %s".formatted(id, multiblock.get().id()));
                return;
            }
        }
        // Reached only when every listed advancement passed.
        helper.succeed();
    }

    @MIGameTest
    public void onlyTheKanthalAdvancementRequiresAShape(MIGameTestHelper helper) {
        var kanthal = predicate(helper, "kanthal_coil");
        if (kanthal.isEmpty()) {
            return;
        }
        // Compared with Optional.of, so a missing shape fails here as well as a different one.
        if (!kanthal.get().shape().equals(Optional.of("kanthal_coil"))) {
            helper.fail("the kanthal coil advancement requires shape %s".formatted(kanthal.get().shape()));
            return;
        }
        if (!kanthal.get().matches(MI.id("electric_blast_furnace"), "kanthal_coil")) {
            helper.fail("the kanthal coil advancement does not match the kanthal coil shape");
            return;
        }
        // The condition must reject both a null shape and another coil name on the same machine,
        // which shows the shape is really checked and not ignored.
        if (kanthal.get().matches(MI.id("electric_blast_furnace"), null)
                || kanthal.get().matches(MI.id("electric_blast_furnace"), "cupronickel_coil")) {
            helper.fail("the kanthal coil advancement matches other shapes");
            return;
        }

        // kanthal_coil was checked above and is the only entry allowed a shape.
        for (String id : MULTIBLOCKS) {
            if (id.equals("kanthal_coil")) {
                continue;
            }
            var multiblock = predicate(helper, id);
            if (multiblock.isEmpty()) {
                return;
            }
            if (multiblock.get().shape().isPresent()) {
                helper.fail("advancement %s requires shape %s".formatted(id, multiblock.get().shape()));
                return;
            }
            // Each condition must accept its own id with a null shape and reject steel_packer, an
            // id that is not in the list, which shows the machine id is really compared.
            if (!multiblock.get().matches(MI.id(id), null)
                    || multiblock.get().matches(MI.id("steel_packer"), null)) {
                helper.fail("advancement %s has a broken multiblock condition".formatted(id));
                return;
            }
        }
        helper.succeed();
    }

    /**
     * Only kanthal_coil maps to another machine; every other advancement id is its machine id.
     */
    private static String machineId(String advancementId) {
        return advancementId.equals("kanthal_coil") ? "electric_blast_furnace" : advancementId;
    }

    private static Optional<BuiltMultiblockTrigger.MultiblockPredicate> predicate(MIGameTestHelper helper, String id) {
        // Looks the advancement up by MI.id of the same name; a null holder means no advancement
        // with that id is loaded.
        AdvancementHolder advancement = helper.getLevel().getServer().getAdvancements().get(MI.id(id));
        if (advancement == null) {
            helper.fail("missing advancement %s".formatted(id));
            return Optional.empty();
        }

        // The criterion name must match the key used in the advancement data exactly.
        Criterion<?> criterion = advancement.value().criteria().get("buildMultiblock");
        if (criterion == null) {
            helper.fail("advancement %s does not use the built multiblock trigger".formatted(id));
            return Optional.empty();
        }
        // Binds the trigger only when it is the built-multiblock type, so the multiblock condition
        // below can be read.
        if (!(criterion.triggerInstance() instanceof BuiltMultiblockTrigger.TriggerInstance trigger)) {
            helper.fail("advancement %s has trigger %s".formatted(id, criterion.triggerInstance()));
            return Optional.empty();
        }
        if (trigger.multiblock().isEmpty()) {
            helper.fail("advancement %s has no multiblock condition".formatted(id));
            return Optional.empty();
        }
        return trigger.multiblock();
    }
}
