/*
 * Drives the processing table menu directly on a mock survival player's inventory, with no screen
 * involved. One test shift clicks a stack from slot 0 into the key slot and back, checking the
 * counts at both ends. The other checks three things: the side slots take items only while the key
 * slot holds a bronze machine casing, a drill head and a barrel in either order give the same
 * bronze macerator, and removing the casing relocks the side slots and returns their items to the
 * player.
 */
package lanvoria.milite.test;

import lanvoria.milite.MI;
import lanvoria.milite.blocks.processingtable.ProcessingTableScreenHandler;
import lanvoria.milite.materials.MIMaterials;
import lanvoria.milite.materials.part.MIParts;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

public class ProcessingTableTests {
    /** Shift clicking into the key slot and back out must not leave any items behind. */
    @MIGameTest
    public void quickMoveFillsTheInputSlots(MIGameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // The tests below treat menu slot 0 as a player inventory slot.
        var menu = new ProcessingTableScreenHandler(0, player.getInventory());
        menu.getSlot(0).set(new ItemStack(Items.STONE, 8));
        // The whole stack must move: the source slot must end up empty and the key slot must hold
        // exactly 8, so a partial move fails one of the two checks.
        menu.quickMoveStack(player, 0);
        if (menu.getSlot(0).hasItem()) {
            helper.fail("shift clicking a player slot left %d items behind in the inventory".formatted(menu.getSlot(0).getItem().getCount()));
        }
        if (menu.keyInput.getItem().getCount() != 8) {
            helper.fail("shift clicking a player slot put %s in the key slot instead of 8 stone".formatted(menu.keyInput.getItem()));
        }
        // Shift clicking the key slot should send the stack back to the inventory.
        menu.quickMoveStack(player, menu.keyInput.index);
        if (menu.keyInput.hasItem()) {
            helper.fail("shift clicking the key slot left %s behind".formatted(menu.keyInput.getItem()));
        }
        if (menu.getSlot(0).getItem().getCount() != 8) {
            helper.fail("shift clicking the key slot returned %s to the inventory instead of 8 stone".formatted(menu.getSlot(0).getItem()));
        }
        helper.succeed();
    }

    @MIGameTest
    public void casingUnlocksTheSideSlots(MIGameTestHelper helper) {
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        var menu = new ProcessingTableScreenHandler(0, player.getInventory());

        Item casing = MIMaterials.BRONZE.getPart(MIParts.MACHINE_CASING).asItem();
        Item drillHead = MIMaterials.BRONZE.getPart(MIParts.DRILL_HEAD).asItem();
        Item barrel = MIMaterials.BRONZE.getPart(MIParts.BARREL).asItem();

        // Since there's no casing, the side slots should not be unlocked yet and you shouldn't be able to place anything in them.
        if (menu.leftInput.mayPlace(new ItemStack(drillHead)) || menu.rightInput.mayPlace(new ItemStack(barrel))) {
            helper.fail("the side slots accepted items before the key slot held a casing");
        }

        menu.keyInput.set(new ItemStack(casing));
        if (!menu.areSideSlotsUnlocked()) {
            helper.fail("the side slots stayed locked with a bronze machine casing in the key slot");
        }

        menu.leftInput.set(new ItemStack(drillHead));
        menu.rightInput.set(new ItemStack(barrel));

        // Copied so the swap check below compares against this result, even if the output slot's
        // stack is replaced when the inputs change.
        ItemStack macerator = menu.output.getItem().copy();
        if (!macerator.is(BuiltInRegistries.ITEM.get(MI.id("bronze_macerator")))) {
            helper.fail("the bronze macerator recipe produced %s".formatted(macerator));
        }

        // Swapping the items should produce the same output.
        menu.leftInput.set(new ItemStack(barrel));
        menu.rightInput.set(new ItemStack(drillHead));

        // Compares item and components, so the swapped inputs must give an identical stack, not
        // just any macerator.
        if (!ItemStack.isSameItemSameComponents(menu.output.getItem(), macerator)) {
            helper.fail("swapping the two side items produced %s".formatted(menu.output.getItem()));
        }

        // Emptying the player inventory leaves slot 0 free, which is where the final check looks
        // for a returned side item.
        for(int i = 0; i < player.getInventory().getContainerSize(); i++) {
            player.getInventory().setItem(i, ItemStack.EMPTY);
        }

        menu.keyInput.set(ItemStack.EMPTY);

        if (menu.areSideSlotsUnlocked()) {
            helper.fail("the side slots stayed unlocked after the casing was taken out");
        }
        if (menu.leftInput.hasItem() || menu.rightInput.hasItem()) {
            helper.fail("the relocked side slots kept their contents");
        }
        // Either item is accepted in slot 0, so the check does not depend on which side slot is
        // emptied first.
        if (!player.getInventory().getItem(0).is(barrel) && !player.getInventory().getItem(0).is(drillHead)) {
            helper.fail("the contents of the relocked side slots did not reach the player inventory, slot 0 holds %s".formatted(player.getInventory().getItem(0)));
        }

        helper.succeed();
    }
}
