/*
 * Tests the processing table's menu through a fake player; open places a table and uses it. One
 * test then crafts a bronze macerator from three bronze parts by clicking the output. The other
 * sends a move-recipe packet while the needed items sit in the player's inventory.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanvoria.milite.blocks.processingtable.ProcessingTableScreenHandler;
import lanvoria.milite.inventory.MoveRecipePacket;
import lanvoria.milite.materials.MIMaterials;
import lanvoria.milite.materials.part.MIParts;
import lanvoria.milite.materials.part.PartKeyProvider;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.junit.jupiter.api.Test;

class ProcessingTableBlockTest {
    /**
     * The player belongs to the started server's overworld, which is the level open places the
     * table in.
     */
    private final ServerPlayer player = FakePlayerFactory.get(Launcher.startServer().overworld(), new GameProfile(UUID.randomUUID(), "tester"));
    private final ItemStack macerator = new ItemStack(BuiltInRegistries.ITEM.get(MI.id("bronze_macerator")));

    // Places a table and uses it.
    private ProcessingTableScreenHandler open() {
        var level = player.level();
        var pos = new BlockPos(-10, 1, -10);
        // Each call puts a fresh table at (-10, 1, -10), replacing whatever an earlier call left
        // there.
        level.setBlock(pos, MIBlock.PROCESSING_TABLE.asBlock().defaultBlockState(), 3);
        // The hit vector is the world origin; only pos and the UP face point at the table.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
        return assertInstanceOf(ProcessingTableScreenHandler.class, player.containerMenu);
    }

    private static ItemStack bronze(PartKeyProvider part) {
        return new ItemStack(MIMaterials.BRONZE.getPart(part));
    }

    @Test
    void takingTheOutputCraftsAndSpendsTheInputs() {
        var menu = open();
        menu.keyInput.set(bronze(MIParts.MACHINE_CASING));
        menu.leftInput.set(bronze(MIParts.BARREL));
        menu.rightInput.set(bronze(MIParts.DRILL_HEAD));
        // A PICKUP click on the output puts the crafted macerator on the cursor.
        menu.clicked(menu.output.index, 0, ClickType.PICKUP, player);
        assertTrue(ItemStack.isSameItem(macerator, menu.getCarried()));
        // Each input slot held one part, so a single craft empties all three.
        assertTrue(menu.keyInput.getItem().isEmpty() && menu.leftInput.getItem().isEmpty() && menu.rightInput.getItem().isEmpty());
    }

    @Test
    void moveRequestFillsTheTable() {
        var menu = open();
        // The distillery fills both side slots.
        player.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(MI.id("clean_stainless_steel_machine_casing"))));
        player.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(MI.id("stainless_steel_distillery")), 2));
        // Handled on the server as if the client asked to fill the table for
        // processing_table/distillation_tower from the items added above.
        NetworkRegistry.handleServerbound(player, new MoveRecipePacket(menu.containerId, MI.id("processing_table/distillation_tower"), 0, 1));
        assertTrue(menu.output.getItem().is(BuiltInRegistries.ITEM.get(MI.id("distillation_tower"))));
    }
}
