/*
 * Adds capability checks to the game-test helper: requireCapability turns a test-relative position
 * absolute, looks the capability up and fails the test when none answers, and assertEnergy builds
 * on it.
 */
package lanvoria.milite.test.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.gametest.framework.GameTestInfo;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.capabilities.Capabilities;

public class MIGameTestHelper extends GameTestHelper {
    public MIGameTestHelper(GameTestInfo info) {
        super(info);
    }

    /**
     * Looks the capability up at a position relative to the test, failing when it is absent.
     */
    public <T, C> T requireCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        T value = getLevel().getCapability(capability, absolutePos(pos), context);
        if (value == null) {
            // fail throws, so null is never returned; a null context prints as "null" in the
            // message.
            fail("no " + capability.name() + " capability on side " + context, pos);
        }
        return value;
    }

    public void assertEnergy(BlockPos pos, int expected, Direction side) {
        // A missing energy storage on that side fails here, before any value is compared.
        int stored = requireCapability(Capabilities.EnergyStorage.BLOCK, pos, side).getEnergyStored();
        assertValueEqual(stored, expected, "stored energy at " + pos);
    }
}
