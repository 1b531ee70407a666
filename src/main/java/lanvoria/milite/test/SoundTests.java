/*
 * Checks machine sounds in two ways. The first test checks that each sound event declared in the
 * mod's sounds.json is registered and points at existing .ogg files. The second checks that
 * machines with sounds update their last-sound tick only when a sound is due, and that silent
 * machines never do. It places each listed block at one position in turn, reads its block entity
 * and calls MISounds.play directly, so it relies on that call writing lastSoundTick.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.sounds.MISounds;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;

public class SoundTests {
    /**
     * Block ids in the mod namespace whose block entities should play a sound; each must produce a
     * MachineBlockEntity or the cast in the second test throws ClassCastException.
     */
    private static final List<String> MACHINES_WITH_SOUNDS = List.of(
            "electric_macerator",
            "electric_assembler",
            "bronze_furnace",
            "electric_diesel_generator",
            "steel_boiler",
            "coke_oven",
            "steam_quarry",
            "electric_blast_furnace",
            "nuclear_reactor",
            "replicator");

    /**
     * Ids expected to stay silent; the same cast requirement applies.
     */
    private static final List<String> MACHINES_WITHOUT_SOUNDS = List.of(
            "large_tank",
            "configurable_chest");

    @MIGameTest
    public void machineSoundsHaveTheirFiles(MIGameTestHelper helper) throws IOException {
        // Read from the classpath, so the file must be packaged under assets/milite.
        var sounds = SoundTests.class.getResourceAsStream("/assets/milite/sounds.json");

        if (sounds == null) {
            helper.fail("assets/milite/sounds.json is missing");
            return;
        }

        JsonObject declaredSounds;
        try (var reader = new InputStreamReader(sounds)) {
            declaredSounds = JsonParser.parseReader(reader).getAsJsonObject();
        }

        var registeredSounds = new HashSet<String>();

        for (var sound : BuiltInRegistries.SOUND_EVENT) {
            var location = BuiltInRegistries.SOUND_EVENT.getKey(sound);

            if (location.getNamespace().equals("milite")) {
                registeredSounds.add(location.getPath());
            }
        }

        // Each top-level key of sounds.json is an event path without namespace, matched against
        // the paths collected above.
        for (var entry : declaredSounds.entrySet()) {
            if (!registeredSounds.contains(entry.getKey())) {
                helper.fail("sounds.json declares " + entry.getKey() + " but no sound event is registered for it");
                return;
            }

            for (var element : entry.getValue().getAsJsonObject().getAsJsonArray("sounds")) {
                // The entry is expected as "milite:name"; skipping "milite".length() + 1 = 7
                // characters drops the prefix and colon, so "milite:machine/foo" maps to
                // /assets/milite/sounds/machine/foo.ogg.
                var file = element.getAsString();
                // strip the "milite:" namespace prefix
                var path = "/assets/milite/sounds/" + file.substring("milite".length() + 1) + ".ogg";

                if (SoundTests.class.getResource(path) == null) {
                    helper.fail("sounds.json uses " + file + " but " + path + " is missing");
                    return;
                }
            }
        }

        // Every declared key was already found registered, so a size difference means registered
        // milite events with no sounds.json entry, e.g. 12 registered against 11 declared fails.
        if (registeredSounds.size() != declaredSounds.size()) {
            helper.fail("expected " + declaredSounds.size() + " machine sounds, found " + registeredSounds.size() + " registered events");
            return;
        }

        helper.succeed();
    }

    @MIGameTest
    public void machinesPlayTheirSoundOnlyWhileRunning(MIGameTestHelper helper) {
        var pos = new BlockPos(0, 1, 0);

        for (var id : MACHINES_WITH_SOUNDS) {
            helper.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id(id)));
            var machine = (MachineBlockEntity) helper.getBlockEntity(pos);
            var now = helper.getLevel().getGameTime();
            // Backdating by 1000 ticks makes the previous sound look long finished, so the first
            // play is due.
            machine.lastSoundTick = now - 1000;

            MISounds.play(machine);

            // A played sound records the current game time.
            helper.assertValueEqual(machine.lastSoundTick, now, id + " played its sound");

            // Called again in the same tick; lastSoundTick must still equal now.
            MISounds.play(machine);

            helper.assertValueEqual(machine.lastSoundTick, now, id + " waited for its sound to end");
        }

        for (var id : MACHINES_WITHOUT_SOUNDS) {
            helper.setBlock(pos, BuiltInRegistries.BLOCK.get(MI.id(id)));
            var machine = (MachineBlockEntity) helper.getBlockEntity(pos);
            var now = helper.getLevel().getGameTime();
            machine.lastSoundTick = now - 1000;

            MISounds.play(machine);

            // An unchanged value shows play did nothing for a silent machine.
            helper.assertValueEqual(machine.lastSoundTick, now - 1000, id + " stayed silent");
        }

        helper.succeed();
    }
}
