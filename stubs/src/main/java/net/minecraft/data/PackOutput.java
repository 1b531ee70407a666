// Stand-in for Minecraft's net.minecraft.data.PackOutput.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

/**
 * Knows only the data folder, where Minecraft's also targets assets and reports.
 */
public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    // <root>/data/<ns>/<kind>/<path>.json
    public Path json(String kind, ResourceLocation id) {
        return root.resolve("data").resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }
}
