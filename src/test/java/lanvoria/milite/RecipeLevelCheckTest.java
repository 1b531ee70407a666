/*
 * Checks a startup check that logs machine recipes needing a higher level than their machine
 * reaches. An anonymous recipe manager serves one electric-level steam blast furnace recipe, and a
 * server subclass returns that manager. Posting ServerStartedEvent must log nothing with the check
 * off, and the recipe with it on.
 */
package lanvoria.milite;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import lanvoria.milite.config.MIStartupConfig;
import lanvoria.milite.machines.init.MIMachineRecipeTypes;
import lanvoria.milite.machines.init.MachineLevel;
import lanvoria.milite.machines.recipe.MachineRecipe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.junit.jupiter.api.Test;

class RecipeLevelCheckTest {
    @Test
    void startLogsAnUnreachableRecipeOnlyWhenTheCheckIsOn() {
        Launcher.boot();
        // The steam blast furnace only reaches bronze.
        var recipe = new RecipeHolder<>(MI.id("too_high"), new MachineRecipe(MIMachineRecipeTypes.STEAM_BLAST_FURNACE, 2, 100,
                MachineLevel.ELECTRIC, List.of(), List.of(), List.of(), List.of()));
        var recipes = new RecipeManager() {
            @Override
            @SuppressWarnings("unchecked")
            public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
                // The cast through Object fits the MachineRecipe holder to the caller's
                // RecipeHolder<T>; every other type gets an empty list.
                return type == MIMachineRecipeTypes.STEAM_BLAST_FURNACE ? List.of((RecipeHolder<T>) (Object) recipe) : List.of();
            }
        };
        var server = new MinecraftServer() {
            @Override
            public RecipeManager getRecipeManager() {
                return recipes;
            }
        };
        // The flag is shared config, so finally sets it back to false whatever the assert does.
        var check = MIStartupConfig.INSTANCE.validateRecipeLevels;
        check.set(false);
        // Off means nothing at all reaches System.err during the start, not just that no line
        // appears for this recipe.
        assertEquals("", start(server));
        check.set(true);
        try {
            assertTrue(start(server).contains("milite:too_high needs electric"));
        } finally {
            check.set(false);
        }
    }

    // What the server start logs (the logger prints to System.err).
    private static String start(MinecraftServer server) {
        var err = System.err;
        var out = new ByteArrayOutputStream();
        // Autoflush sends each println straight into out.
        System.setErr(new PrintStream(out, true));
        try {
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        } finally {
            // Restored in finally so that a throwing listener doesn't leave System.err writing to
            // the buffer.
            System.setErr(err);
        }
        return out.toString();
    }
}
