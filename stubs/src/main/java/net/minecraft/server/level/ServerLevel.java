// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public List<ServerPlayer> players() { return players; }
    @Override
    public RecipeManager getRecipeManager() { return server.getRecipeManager(); }
    @Override
    public RegistryAccess registryAccess() { return server.registryAccess(); }

    // One game tick: the time advances, then every block entity ticks, then every player.
    public void tick() {
        // Minecraft's tick takes a BooleanSupplier and also runs weather, chunks and entities;
        // this one runs only these steps.
        gameTime++;
        tickBlockEntities();
        players.forEach(ServerPlayer::tick);
    }
}
