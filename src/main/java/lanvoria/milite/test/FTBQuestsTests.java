/*
 * Checks the FTB Quests task for building a multiblock, then checks the facade that advances such
 * tasks. The first part builds a chapter, quest and task on the live quest file. It checks that
 * the task is registered, that it matches on machine and coil, that manual submission is refused,
 * that it survives NBT and network round trips, and that a task with no coil matches any shape.
 * The second part swaps the global ServerQuestFile.INSTANCE for a TestQuestFile and flips the
 * integration config, and the finally block restores the file, the config value and the fake
 * player.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.advancement.BuiltMultiblockContext;
import lanvoria.milite.compat.ftbquests.FTBQuestsFacadeImpl;
import lanvoria.milite.compat.ftbquests.task.BuiltMultiblockQuestTask;
import lanvoria.milite.config.MIServerConfig;
import lanvoria.milite.test.framework.MIGameTestHelper;

import com.mojang.authlib.GameProfile;

import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.ServerQuestFile;
import dev.ftb.mods.ftbquests.quest.TeamData;
import dev.ftb.mods.ftbquests.quest.task.TaskTypes;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.util.FakePlayerFactory;

public final class FTBQuestsTests {
    private FTBQuestsTests() {
    }

    public static void validate(MIGameTestHelper helper) {
        var file = ServerQuestFile.INSTANCE;
        var chapter = new Chapter(0x7FFFFFF0L, file, file.getDefaultChapterGroup());
        var quest = new Quest(0x7FFFFFF1L, chapter);
        var task = new BuiltMultiblockQuestTask(0x7FFFFFF2L, quest);
        helper.assertTrue(task.getType() == TaskTypes.TYPES.get(MI.id("built_multiblock")), "registered Lite task type");
        var context = new BuiltMultiblockContext(MI.id("electric_blast_furnace"), "kanthal_coil");
        var data = new CompoundTag();
        // The task reads its context from the "multiblock" key, encoded with the context's codec.
        data.put("multiblock", BuiltMultiblockContext.CODEC.encodeStart(NbtOps.INSTANCE, context).getOrThrow());
        var registries = helper.getLevel().registryAccess();
        task.readData(data, registries);
        helper.assertTrue(task.matches(context), "matching machine and coil");
        helper.assertTrue(!task.matches(new BuiltMultiblockContext(context.id(), "cupronickel_coil")), "different coil rejected");
        helper.assertTrue(!task.matches(new BuiltMultiblockContext(MI.id("electric_quarry"), "kanthal_coil")), "different machine rejected");

        var profile = new GameProfile(UUID.randomUUID(), "MILiteTest");
        var player = FakePlayerFactory.get(helper.getLevel(), profile);
        // canSubmit must refuse, so the task cannot be ticked off by hand.
        helper.assertTrue(!task.canSubmit(new TeamData(UUID.randomUUID(), file), player), "manual completion disabled");

        var saved = new CompoundTag();
        // saved now holds the kanthal coil context, and it is reused below both for the NBT round
        // trip and for the facade's task.
        task.writeData(saved, registries);
        var reloaded = new BuiltMultiblockQuestTask(0x7FFFFFF3L, quest);
        reloaded.readData(saved, registries);
        helper.assertTrue(reloaded.matches(context), "task survives NBT round trip");

        // The Netty buffer is released in finally so it is freed even if an assertion throws.
        var buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
        try {
            task.writeNetData(buffer);
            reloaded.readNetData(buffer);
            helper.assertTrue(reloaded.matches(context), "task survives network round trip");
        } finally {
            buffer.release();
        }

        // An empty coil gives a task that accepts both a named coil and a shape with no label.
        var loose = new BuiltMultiblockContext(context.id(), Optional.empty());
        data.put("multiblock", BuiltMultiblockContext.CODEC.encodeStart(NbtOps.INSTANCE, loose).getOrThrow());
        task.readData(data, registries);
        helper.assertTrue(task.matches(context), "any-shape task accepts named coil");
        helper.assertTrue(task.matches(loose), "any-shape task accepts unlabelled shape");

        // TestQuestFile hands every player the same team data and exposes only its one task, so
        // the progress reads below see only what the facade did to that task.
        var testFile = new TestQuestFile(helper.getLevel().getServer());
        chapter = new Chapter(0x7FFFFFF0L, testFile, testFile.getDefaultChapterGroup());
        quest = new Quest(0x7FFFFFF1L, chapter);
        testFile.task = new BuiltMultiblockQuestTask(0x7FFFFFF2L, quest);
        quest.addTask(testFile.task);
        // The task reads saved, which was written before the loose context, so it needs the
        // kanthal coil.
        testFile.task.readData(saved, registries);
        var facade = new FTBQuestsFacadeImpl();
        // The current config value is kept so the finally block can put it back.
        var previousEnabled = MIServerConfig.INSTANCE.ftbQuestsIntegration.getAsBoolean();
        try {
            ServerQuestFile.INSTANCE = testFile;

            MIServerConfig.INSTANCE.ftbQuestsIntegration.set(false);
            facade.builtMultiblock(player, context);
            // The checks that must not advance progress run before the one that must, because a
            // progress of 1 would hide a wrong advance in any check after it.
            helper.assertValueEqual(testFile.data.getProgress(testFile.task), 0L, "disabled integration does not advance tasks");

            MIServerConfig.INSTANCE.ftbQuestsIntegration.set(true);
            facade.builtMultiblock(player, new BuiltMultiblockContext(context.id(), "cupronickel_coil"));
            helper.assertValueEqual(testFile.data.getProgress(testFile.task), 0L, "wrong shape does not advance tasks");

            // A locked team must block progress even when the machine and the coil both match.
            testFile.data.setLocked(true);
            facade.builtMultiblock(player, context);
            helper.assertValueEqual(testFile.data.getProgress(testFile.task), 0L, "locked team does not advance tasks");

            testFile.data.setLocked(false);
            facade.builtMultiblock(player, context);
            helper.assertValueEqual(testFile.data.getProgress(testFile.task), 1L, "built multiblock completes the matching task");
        } finally {
            MIServerConfig.INSTANCE.ftbQuestsIntegration.set(previousEnabled);
            ServerQuestFile.INSTANCE = file;
            player.discard();
        }
    }

    private static class TestQuestFile extends ServerQuestFile {
        final TeamData data = new TeamData(UUID.randomUUID(), this);
        BuiltMultiblockQuestTask task;

        TestQuestFile(MinecraftServer server) {
            super(server);
        }

        @Override
        public Optional<TeamData> getTeamData(Player player) {
            return Optional.of(data);
        }

        @Override
        public <T extends QuestObjectBase> List<T> collect(Class<T> type) {
            // Returns only the test task, and returns an empty list when it is null or not of the
            // requested type, since isInstance is false for null.
            return type.isInstance(task) ? List.of(type.cast(task)) : List.of();
        }
    }
}
