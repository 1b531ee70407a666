// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

// Only the vanilla items the project names; all are plain items.
public final class Items {
    /**
     * These are plain items here, while Minecraft makes stone, dirt, cobblestone, piston, both
     * furnaces, chest and the pressure plate block items, so Item.byBlock finds none of them.
     */
    public static final Item AIR = register("air", 64);
    public static final Item STONE = register("stone", 64);
    public static final Item DIRT = register("dirt", 64);
    public static final Item COBBLESTONE = register("cobblestone", 64);
    public static final Item ENDER_PEARL = register("ender_pearl", 16);
    public static final Item PISTON = register("piston", 64);
    public static final Item BLAST_FURNACE = register("blast_furnace", 64);
    public static final Item BUCKET = register("bucket", 16);
    public static final Item CHEST = register("chest", 64);
    public static final Item FURNACE = register("furnace", 64);
    public static final Item HEAVY_WEIGHTED_PRESSURE_PLATE = register("heavy_weighted_pressure_plate", 64);

    static {
        // Named by id in recipes and vanilla tags, and the ores of the c:ores tags recipes use.
        for (String id : ("andesite ancient_debris basalt blackstone book brick bricks clay_ball coal cobbled_deepslate copper_ore "
                + "deepslate_copper_ore deepslate_lapis_ore deepslate_redstone_ore diamond diorite emerald flint glowstone granite gravel "
                + "gunpowder iron_ingot lapis_ore magma_block nether_gold_ore nether_quartz_ore netherite_ingot netherrack oak_log oak_planks "
                + "obsidian paper raw_copper raw_iron redstone redstone_ore sand slime_ball soul_sand soul_soil string sugar terracotta "
                + "tuff").split(" ")) {
            register(id, 64);
        }
        register("lava_bucket", 1);
        register("netherite_upgrade_smithing_template", 64);
    }

    private Items() {
    }

    private static Item register(String id, int maxStackSize) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties().stacksTo(maxStackSize)));
    }
}
