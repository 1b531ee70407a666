// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestAssertPosException.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;

public class GameTestAssertPosException extends GameTestAssertException {
    /**
     * Keeps only the built message, unlike Minecraft, which also keeps the positions and tick for
     * its getters.
     */
    public GameTestAssertPosException(String message, BlockPos absolutePos, BlockPos relativePos, long tick) {
        super(message + " at " + relativePos + " (absolute " + absolutePos + ", tick " + tick + ")");
    }
}
