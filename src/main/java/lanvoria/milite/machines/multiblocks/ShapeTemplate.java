package lanvoria.milite.machines.multiblocks;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

/**
 * A multiblock shape: the block each position needs, relative to the controller. Positions in
 * hatchPositions may instead hold a hatch of any type.
 */
public record ShapeTemplate(String name, Map<BlockPos, ResourceLocation> blocks, Set<BlockPos> hatchPositions) {
    /**
     * A 3x3x3 cube on the +z side of the controller, which sits in the middle of its front face.
     * The ring of the middle layer is made of ring, the rest of casing; the centre is not checked.
     * Hatches go in the bottom layer.
     */
    public static ShapeTemplate cube(String name, ResourceLocation casing, ResourceLocation ring) {
        var blocks = new LinkedHashMap<BlockPos, ResourceLocation>();
        var hatchPositions = new HashSet<BlockPos>();
        for (int y = -1; y <= 1; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = 0; z <= 2; z++) {
                    if (y == 0 && x == 0 && z < 2) {
                        continue;
                    }
                    var pos = new BlockPos(x, y, z);
                    blocks.put(pos, y == 0 ? ring : casing);
                    if (y == -1) {
                        hatchPositions.add(pos);
                    }
                }
            }
        }
        return new ShapeTemplate(name, blocks, hatchPositions);
    }
}
