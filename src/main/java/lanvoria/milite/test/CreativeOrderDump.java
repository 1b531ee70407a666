/*
 * Writes the creative tab order to a text file in the system temp directory, to be read by hand
 * rather than asserted on. After populate runs, it writes for each section a blank line and a
 * header with its translation key and entry count, then one registry id per stack, and ends with a
 * running total; two sections of 3 and 5 stacks end with "total entries: 8". Any exception is
 * reported as a failure.
 */
package lanvoria.milite.test;

import lanvoria.milite.items.CreativeSections;
import lanvoria.milite.test.framework.MIGameTest;
import lanvoria.milite.test.framework.MIGameTestHelper;

import com.altnoir.abysslib.creative.CreativeTabSection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class CreativeOrderDump {
    @MIGameTest
    public void dumpCreativeOrder(MIGameTestHelper helper) {
        try {
            CreativeSections.populate();
            List<String> lines = new ArrayList<>();
            int total = 0;
            for (CreativeTabSection section : CreativeSections.ALL) {
                List<ItemStack> stacks = section.itemStacks();
                total += stacks.size();
                lines.add("");
                lines.add("======== " + section.translationKey() + "  (" + stacks.size() + " entries) ========");
                for (ItemStack stack : stacks) {
                    lines.add("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()));
                }
            }
            lines.add("");
            lines.add("total entries: " + total);
            Path path = Path.of(System.getProperty("java.io.tmpdir"), "milite_creative_order.txt");
            Files.write(path, lines);
        } catch (Exception e) {
            helper.fail("could not dump the order: " + e);
        }
        helper.succeed();
    }
}
