// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerChunkCache {
    // Would resend the block to the players tracking its chunk; the stand-in has no clients.
    public void blockChanged(BlockPos pos) {
    }
}
