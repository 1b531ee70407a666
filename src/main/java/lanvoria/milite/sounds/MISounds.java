/*
 * Registers machine sound events and plays them from machine block entities on the server. The
 * static block fills SOUNDS through sound(), which also adds each event to SOUND_EVENTS. Calling
 * init loads the class first, so every event is already queued when the register is attached to
 * the mod bus. play maps a machine's block id to a sound through forMachine, then uses the
 * entity's lastSoundTick to wait out the sound's duration before playing it again.
 */
package lanvoria.milite.sounds;

import lanvoria.milite.MI;
import lanvoria.milite.config.MIServerConfig;
import lanvoria.milite.machines.MachineBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MISounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "milite");

    /**
     * duration is the number of game ticks that play waits before the same machine may start this
     * sound again.
     */
    public record MachineSound(DeferredHolder<SoundEvent, SoundEvent> event, int duration) {}

    /**
     * Keyed by the bare sound name, which is both the event suffix and the text matched against
     * machine id paths.
     */
    private static final Map<String, MachineSound> SOUNDS = new HashMap<>();
    /**
     * Direct id-to-name mappings, checked before any suffix matching; nuclear_reactor matches no
     * sound name as a suffix, so it needs this entry to reach fission_reactor.
     */
    private static final Map<ResourceLocation, String> MACHINE_SOUNDS = Map.ofEntries(Map.entry(MI.id("electric_blast_furnace"), "electric_blast_furnace"),
            Map.entry(MI.id("nuclear_reactor"), "fission_reactor"));

    static {
        sound("assembler", 39);
        sound("blast_furnace", 31);
        sound("boiler", 66);
        sound("centrifuge", 39);
        sound("chemical_reactor", 80);
        sound("coke_oven", 34);
        sound("compressor", 30);
        sound("cutting_machine", 68);
        sound("diesel", 9);
        sound("distillation_tower", 109);
        sound("distillery", 71);
        sound("electric_blast_furnace", 61);
        sound("electrolyzer", 7);
        sound("fission_reactor", 60);
        sound("furnace", 38);
        sound("fusion_reactor", 67);
        sound("heat_exchanger", 71);
        sound("implosion_compressor", 70);
        sound("macerator", 16);
        sound("mixer", 27);
        sound("oil_drilling_rig", 29);
        sound("packer", 23);
        sound("polarizer", 29);
        sound("pressurizer", 89);
        sound("quarry", 61);
        sound("replicator", 20);
        sound("turbine", 36);
        sound("unpacker", 23);
        sound("vacuum_freezer", 62);
        sound("wiremill", 45);
    }

    public static void init(IEventBus modBus) {
        SOUND_EVENTS.register(modBus);
    }

    public static void play(MachineBlockEntity machineBlockEntity) {
        var level = machineBlockEntity.getLevel();
        // Plays nothing without a level, on the client, or when the server config turns machine
        // sounds off.
        if (level == null || level.isClientSide || !MIServerConfig.INSTANCE.machineSounds.getAsBoolean()) {
            return;
        }
        MachineSound sound = forMachine(machineBlockEntity.guiParams.blockId);
        if (sound == null) {
            return;
        }
        long gameTime = level.getGameTime();
        // For example, fission_reactor has a duration of 60: after it plays at tick 1000, calls
        // return until tick 1060, because 1060 - 1000 < 60 is false.
        if (gameTime - machineBlockEntity.lastSoundTick < sound.duration()) {
            return;
        }
        machineBlockEntity.lastSoundTick = gameTime;
        // null player: every nearby player hears the sound
        level.playSound(null, machineBlockEntity.getBlockPos(), sound.event().get(), SoundSource.BLOCKS,
                (float) MIServerConfig.INSTANCE.machineSoundVolume.getAsDouble(), 1.0f);
    }

    private static MachineSound forMachine(ResourceLocation machineId) {
        String name = MACHINE_SOUNDS.get(machineId);
        if (name == null) {
            String path = machineId.getPath();
            // Diesel generators need this rule: a path like large_diesel_generator ends with
            // _generator, not _diesel, so the scan would find nothing.
            if (path.endsWith("_diesel_generator")) {
                name = "diesel";
            } else {
                // Pick the longest sound name that the path equals or ends with.
                for (String key : SOUNDS.keySet()) {
                    // The leading underscore stops a path like unpacker from matching packer. A
                    // path such as steel_blast_furnace matches both furnace and blast_furnace, and
                    // the longer one wins. Two matching keys of equal length would be the same
                    // suffix, so HashMap iteration order never changes the result.
                    if ((path.equals(key) || path.endsWith("_" + key)) && (name == null || key.length() > name.length())) {
                        name = key;
                    }
                }
            }
        }
        // Every name in MACHINE_SOUNDS and the diesel rule is registered in the static block, so a
        // non-null name always finds a sound.
        return name == null ? null : SOUNDS.get(name);
    }

    /**
     * The event id is built by MI.id from machine/<name>, while SOUNDS keeps the bare name for
     * matching.
     */
    private static void sound(String name, int duration) {
        String path = "machine/" + name;
        var event = SOUND_EVENTS.register(path, () -> SoundEvent.createVariableRangeEvent(MI.id(path)));
        SOUNDS.put(name, new MachineSound(event, duration));
    }
}
