package lanvoria.milite;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

/**
 * The machine hulls, one per level from steel up. Each is a block with an item of the same id.
 */
public final class MIBlockKeys {
    public static final ResourceKey<Block> STEEL_MACHINE_HULL = hull("steel");
    public static final ResourceKey<Block> ELECTRIC_MACHINE_HULL = hull("electric");
    public static final ResourceKey<Block> ALUMINUM_MACHINE_HULL = hull("aluminum_alloy");
    public static final ResourceKey<Block> STAINLESS_STEEL_MACHINE_HULL = hull("stainless_steel");
    public static final ResourceKey<Block> TITANIUM_MACHINE_HULL = hull("titanium");
    public static final ResourceKey<Block> IRIDIUM_MACHINE_HULL = hull("iridium");

    private MIBlockKeys() {
    }

    private static ResourceKey<Block> hull(String level) {
        return ResourceKey.create(Registries.BLOCK, MI.id(level + "_machine_hull"));
    }
}
