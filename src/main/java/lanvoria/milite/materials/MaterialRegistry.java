/*
 * Builds every material and registers its parts when the class is initialized, from a table with
 * one row per material. The first word of a row is the material name and the rest are its part
 * words. A part becomes a block if BLOCK_PARTS lists it and an item otherwise, and it is stored in
 * the material's parts map. MATERIALS keeps the materials in table order; getMaterials exposes it
 * read-only and get reads it by name.
 */
package lanvoria.milite.materials;

import lanvoria.milite.MIBlock;
import lanvoria.milite.MIItem;
import lanvoria.milite.items.SortOrder;
import lanvoria.milite.util.TextHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds no instances. All its state is the static MATERIALS map, filled once in the static block.
 */
public final class MaterialRegistry {
    /**
     * Insertion order is the table order. The map's size before each put gives the next material's
     * sort index.
     */
    private static final Map<String, Material> MATERIALS = new LinkedHashMap<>();
    /** Parts that are placeable blocks; the others are items. */
    private static final Set<String> BLOCK_PARTS = Set.of("ore", "machine_casing", "machine_casing_pipe");

    static {
        // Each row is a material followed by its parts. Part p of material m has the id m_p, except
        // raw, which gives raw_m.
        for (String row : new String[] {
                "aluminum ingot dust tiny_dust plate gear rotor wire drill drill_head",
                "annealed_copper hot_ingot wire",
                "bauxite dust",
                "beryllium ingot dust tiny_dust plate",
                "blastproof_alloy ingot plate",
                "brick dust tiny_dust",
                "bronze ingot dust tiny_dust plate gear rotor barrel drill drill_head machine_casing machine_casing_pipe",
                "cadmium dust tiny_dust plate",
                "carbon dust",
                "chromium crushed_dust tiny_dust",
                "coal dust",
                "coke dust",
                "copper nugget dust tiny_dust plate wire drill drill_head",
                "cupronickel ingot plate wire",
                "diamond dust",
                "electrum wire",
                "emerald dust",
                "fire_clay dust",
                "gold plate drill drill_head",
                "invar ingot plate gear rod",
                "iridium ingot tiny_dust plate",
                "iron double_ingot dust plate large_plate gear",
                "lapis dust crushed_dust",
                "lead raw dust",
                "lignite_coal dust crushed_dust",
                "manganese crushed_dust tiny_dust",
                "monazite ore dust tiny_dust",
                "neodymium dust tiny_dust",
                "nickel tiny_dust",
                "platinum ore raw tiny_dust",
                "plutonium ingot tiny_dust",
                "quartz dust crushed_dust",
                "redstone crushed_dust",
                "ruby dust",
                "salt dust",
                "silicon dust",
                "silver raw",
                "sodium dust",
                "soldering_alloy dust tiny_dust",
                "stainless_steel ingot nugget plate drill drill_head",
                "steel ingot plate large_plate gear drill drill_head machine_casing machine_casing_pipe",
                "sulfur dust",
                "superconductor hot_ingot dust plate",
                "tin ingot dust tiny_dust rotor wire",
                "titanium ore raw ingot hot_ingot tiny_dust plate drill drill_head",
                "tungsten ore ingot nugget tiny_dust",
                "uranium dust",
                "uranium_235 tiny_dust",
                "uranium_238 tiny_dust",
                "yttrium dust tiny_dust" }) {
            // The row is split on single spaces, so "lead raw dust" gives the name lead and the
            // parts raw and dust.
            String[] words = row.split(" ");
            var material = new Material(words[0], TextHelper.englishName(words[0]));
            // The material's position in the table, read before the put below: aluminum gets 0 and
            // annealed_copper gets 1.
            SortOrder materialOrder = SortOrder.MATERIALS.and(MATERIALS.size());
            for (int i = 1; i < words.length; i++) {
                String part = words[i];
                // For bronze, gear gives bronze_gear, while for lead, raw gives raw_lead.
                String id = part.equals("raw") ? "raw_" + material.name : material.name + "_" + part;
                // Parts sort by their place in the row, starting at 1 for the first part word.
                SortOrder order = materialOrder.and(i);
                // Bronze's machine_casing is registered as the block bronze_machine_casing, while
                // its gear becomes the item bronze_gear.
                material.parts.put(part, BLOCK_PARTS.contains(part)
                        ? MIBlock.block(TextHelper.englishName(id), id, Block::new, order)
                        : MIItem.item(TextHelper.englishName(id), id, Item::new, order));
            }
            // Keyed by the row's first word, which MIMaterials and get look up.
            MATERIALS.put(material.name, material);
        }
    }

    private MaterialRegistry() {
    }

    /** Every material by name, in table order. */
    public static Map<String, Material> getMaterials() {
        // A read-only view over the live map, so callers see every material but cannot add or
        // remove any.
        return Collections.unmodifiableMap(MATERIALS);
    }

    /**
     * Package-private. Gives null for a name that no row holds.
     */
    static Material get(String name) {
        return MATERIALS.get(name);
    }
}
