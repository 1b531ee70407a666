// Stand-in for Minecraft's net.minecraft.gametest.framework.GameTestHelper.
package net.minecraft.gametest.framework;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

// Positions are relative to the test's origin.
public class GameTestHelper {
    public final GameTestInfo testInfo;

    public GameTestHelper(GameTestInfo testInfo) {
        this.testInfo = testInfo;
    }

    public ServerLevel getLevel() {
        return testInfo.getLevel();
    }

    public BlockPos absolutePos(BlockPos relative) {
        return relative.offset(testInfo.getOrigin());
    }

    public void setBlock(BlockPos pos, Block block) {
        getLevel().setBlock(absolutePos(pos), block.defaultBlockState(), 3);
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T getBlockEntity(BlockPos pos) {
        return (T) getLevel().getBlockEntity(absolutePos(pos));
    }

    // A plain server-side player standing in the test level, with its own inventory.
    public Player makeMockPlayer(GameType gameType) {
        // gameType is ignored here; Minecraft's mock player reports creative or spectator from it.
        return new Player(getLevel(), new GameProfile(UUID.nameUUIDFromBytes(new byte[] {0}), "test-mock-player")) {
        };
    }

    public void fail(String message) {
        throw new GameTestAssertException(message);
    }

    public void fail(String message, BlockPos pos) {
        throw new GameTestAssertPosException(message, absolutePos(pos), pos, testInfo.getTick());
    }

    public void succeed() {
        testInfo.succeed();
    }

    public void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    public <N> void assertValueEqual(N actual, N expected, String name) {
        if (!actual.equals(expected)) {
            throw new GameTestAssertException("Expected " + name + " to be " + expected + ", but was " + actual);
        }
    }

    public GameTestSequence startSequence() {
        var sequence = new GameTestSequence(testInfo);
        testInfo.sequences.add(sequence);
        return sequence;
    }

    public void onEachTick(Runnable task) {
        testInfo.eachTick.add(task);
    }
}
