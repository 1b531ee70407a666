// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.crafting.RecipeManager;

// One level and no network; the launcher ticks it.
public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() { return overworld; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    // Reads data/ from the classpath: tags first, since recipes and advancements may use them.
    public void loadData() {
        TagLoader.load();
        recipeManager.load();
        advancements.load();
    }

    public void tickServer() {
        overworld.tick();
    }
}
