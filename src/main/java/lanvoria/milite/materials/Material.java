package lanvoria.milite.materials;

import lanvoria.milite.materials.part.PartKeyProvider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.level.ItemLike;

/**
 * A material and the parts registered for it, by part key.
 */
public class Material {
    public final String name;
    public final String englishName;
    public final Map<String, ItemLike> parts = new LinkedHashMap<>();
    /** Writes the material's recipes during data generation. */
    public Consumer<RecipeOutput> registerRecipes = output -> {
    };

    Material(String name, String englishName) {
        this.name = name;
        this.englishName = englishName;
    }

    public ItemLike getPart(PartKeyProvider part) {
        ItemLike item = parts.get(part.key());
        if (item == null) {
            throw new IllegalArgumentException("Material " + name + " has no part " + part.key());
        }
        return item;
    }
}
