/*
 * Exercises compatibility helpers. FilledItemStorage.isFull is checked against ItemStackHandler
 * inventories with various slot limits and against an implementor that reports fullness itself.
 * ConfigMigration.ftbQuestsDefault is checked against a temporary TOML file rewritten between
 * checks, and an FTB Quests check runs only when that mod is loaded.
 */
package lanvoria.milite.test;

import lanvoria.milite.config.ConfigMigration;
import lanvoria.milite.inventory.FilledItemStorage;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.items.ItemStackHandler;

public class UpstreamCompatTests {
    @MIGameTest
    public void thirdPartyInventoryFullnessRespectsSlotLimits(MIGameTestHelper helper) {
        // A plain two-slot handler capped at 64, so isFull must judge it through the generic slot
        // API.
        var foreign = new ItemStackHandler(2) {
            @Override
            public int getSlotLimit(int slot) {
                return 64;
            }
        };
        foreign.setStackInSlot(0, new ItemStack(Items.STONE, 64));
        foreign.setStackInSlot(1, new ItemStack(Items.DIRT, 64));
        helper.assertTrue(FilledItemStorage.isFull(foreign), "full mixed inventory");

        // Ender pearls stack to 16, so 15 leaves room for one more.
        foreign.setStackInSlot(1, new ItemStack(Items.ENDER_PEARL, 15));
        helper.assertTrue(!FilledItemStorage.isFull(foreign), "partial pearl stack accepts another item");

        foreign.setStackInSlot(1, ItemStack.EMPTY);
        helper.assertTrue(!FilledItemStorage.isFull(foreign), "empty slot accepts items");

        var customLimit = new ItemStackHandler(1) {
            @Override
            public int getSlotLimit(int slot) {
                return 8;
            }
        };
        // Eight stone fill an 8-item slot even though stone stacks to 64.
        customLimit.setStackInSlot(0, new ItemStack(Items.STONE, 8));
        helper.assertTrue(FilledItemStorage.isFull(customLimit), "custom slot limit");

        var oversizedLimit = new ItemStackHandler(1) {
            @Override
            public int getSlotLimit(int slot) {
                return 1024;
            }
        };
        // 64 stone in a slot capped at 1024 is not full; the expected answer follows the slot
        // limit, not the item's stack size.
        oversizedLimit.setStackInSlot(0, new ItemStack(Items.STONE, 64));
        helper.assertTrue(!FilledItemStorage.isFull(oversizedLimit),
                "oversized inventory can exceed item stack limits");

        // It reports full through its own isFull and throws on slot reads, which shows isFull uses
        // that method without scanning.
        var nativeInventory = new NativeFullInventory();
        helper.assertTrue(FilledItemStorage.isFull(nativeInventory),
                "native fullness fast path");

        helper.succeed();
    }

    @MIGameTest
    public void legacyFtbConfigPreservesBothSettings(MIGameTestHelper helper) throws IOException {
        // A fresh temp directory keeps these checks away from any real config file.
        var directory = Files.createTempDirectory("milite-ftb-config-");
        var config = directory.resolve("milite-startup.toml");

        try {
            // The file doesn't exist yet, so the default is enabled.
            helper.assertTrue(ConfigMigration.ftbQuestsDefault(config), "new installations default to enabled");

            Files.writeString(config, """
                    [compat]
                    ftbQuestsIntegration = false
                    """);
            helper.assertTrue(!ConfigMigration.ftbQuestsDefault(config), "legacy disabled setting");

            Files.writeString(config, """
                    [compat]
                    ftbQuestsIntegration = true
                    """);
            helper.assertTrue(ConfigMigration.ftbQuestsDefault(config), "legacy enabled setting");

            Files.writeString(config, """
                    [compat]
                    almostUnifiedIntegration = true
                    """);
            // Another key under [compat] without ftbQuestsIntegration also yields enabled.
            helper.assertTrue(ConfigMigration.ftbQuestsDefault(config), "missing legacy key defaults to enabled");
        } finally {
            // The file is deleted first because deleteIfExists fails on a non-empty directory.
            Files.deleteIfExists(config);
            Files.deleteIfExists(directory);
        }

        helper.succeed();
    }

    @MIGameTest
    public void ftbMultiblockTaskRoundTripsAndRequiresBuilding(MIGameTestHelper helper) {
        // Without FTB Quests loaded, the test passes with no checks.
        if (ModList.get().isLoaded("ftbquests")) {
            FTBQuestsTests.validate(helper);
        }

        helper.succeed();
    }

    /**
     * Implements FilledItemStorage directly; any slot read fails the test with an AssertionError.
     */
    private static class NativeFullInventory extends ItemStackHandler implements FilledItemStorage {
        @Override
        public boolean isFull() {
            return true;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            throw new AssertionError("Native fullness must not scan slots");
        }
    }
}
