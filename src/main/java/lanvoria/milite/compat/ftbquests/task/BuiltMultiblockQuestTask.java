/*
 * Implements an FTB Quests task that holds a BuiltMultiblockContext as its target and reports
 * whether a built multiblock matches it. The target starts as the electric blast furnace in any
 * shape. It is saved to NBT through the context codec and sent over the network as an id plus a
 * shape string. Players cannot submit the task by hand, so only the facade's progress update
 * completes it.
 */
package lanvoria.milite.compat.ftbquests.task;

import lanvoria.milite.MI;
import lanvoria.milite.advancement.BuiltMultiblockContext;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.Task;
import dev.ftb.mods.ftbquests.quest.task.TaskType;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/**
 * Completed when the team builds the named multiblock, in the named shape if one is given.
 */
public class BuiltMultiblockQuestTask extends Task {
    // Set when the task type registers, which happens only with FTB Quests loaded.
    public static TaskType TYPE;

    /**
     * Default target until readData or readNetData replaces it: milite:electric_blast_furnace in
     * any shape.
     */
    private BuiltMultiblockContext multiblock = new BuiltMultiblockContext(MI.id("electric_blast_furnace"), Optional.empty());

    public BuiltMultiblockQuestTask(long id, Quest quest) {
        super(id, quest);
    }

    @Override
    public TaskType getType() {
        return TYPE;
    }

    public boolean matches(BuiltMultiblockContext context) {
        // An empty target shape accepts any shape; otherwise the two Optionals must be equal, so a
        // target with a shape never matches a context without one.
        return multiblock.id().equals(context.id()) && (multiblock.shape().isEmpty() || multiblock.shape().equals(context.shape()));
    }

    // Only building the multiblock completes it.
    @Override
    public boolean canSubmit(TeamData teamData, ServerPlayer player) {
        return false;
    }

    @Override
    public void writeData(CompoundTag nbt, HolderLookup.Provider provider) {
        super.writeData(nbt, provider);
        nbt.put("multiblock", BuiltMultiblockContext.CODEC.encodeStart(NbtOps.INSTANCE, multiblock).getOrThrow());
    }

    @Override
    public void readData(CompoundTag nbt, HolderLookup.Provider provider) {
        super.readData(nbt, provider);
        // A missing key keeps the current target, while a malformed entry throws from getOrThrow.
        if (nbt.contains("multiblock")) {
            multiblock = BuiltMultiblockContext.CODEC.parse(NbtOps.INSTANCE, nbt.get("multiblock")).getOrThrow();
        }
    }

    @Override
    public void writeNetData(RegistryFriendlyByteBuf buffer) {
        super.writeNetData(buffer);
        buffer.writeResourceLocation(multiblock.id());
        // An empty name stands for any shape.
        buffer.writeUtf(multiblock.shape().orElse(""));
    }

    @Override
    public void readNetData(RegistryFriendlyByteBuf buffer) {
        super.readNetData(buffer);
        var id = buffer.readResourceLocation();
        String shape = buffer.readUtf();
        // An empty string read back becomes an absent shape, mirroring what writeNetData sends for
        // one.
        multiblock = new BuiltMultiblockContext(id, shape.isEmpty() ? Optional.empty() : Optional.of(shape));
    }
}
