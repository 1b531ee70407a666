package lanvoria.milite.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FastBlockEntity extends BlockEntity {
	public FastBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	/**
	 * If true, a call to #{@link FastBlockEntity#setChanged()} only marks the
	 * chunk to be saved to disk and skips the default block entity change
	 * handling, including the comparator update.
	 *
	 * Make sure to call {@link FastBlockEntity#sync()} at the appropriate place in
	 * order to mark the block entity to be sent to clients.
	 *
	 * @return true if the comparator update should be skipped
	 */
	protected boolean shouldSkipComparatorUpdate() {
		return true;
	}

	@Override
	public void setChanged() {
		if (shouldSkipComparatorUpdate()) {
			if (this.level != null) {
				// Only marks the chunk as needing a save; neighbours and comparators are not told
				// about the change. The level is null until the entity is attached to a world, and
				// then nothing is marked.
				this.level.blockEntityChanged(this.worldPosition);
			}
		} else {
			super.setChanged();
		}
	}

	/**
	 * Marks the block entity as to be sent the client.
	 * Internally this calls {@code blockChanged} on the server chunk source for the block.
	 *
	 * @throws IllegalStateException if in a logical client environment.
	 */
	public void sync() {
		// Only the server can queue the block for resending to the players tracking its chunk.
		if (this.level instanceof ServerLevel serverWorld) {
			serverWorld.getChunkSource().blockChanged(this.getBlockPos());
		} else {
			throw new IllegalStateException("Cannot call sync() on the logical client! Did you check world.isClient first?");
		}
	}
}
