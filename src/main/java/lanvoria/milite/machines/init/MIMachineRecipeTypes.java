/*
 * Creates one MachineRecipeType per machine recipe kind and queues it in two deferred registers,
 * as a recipe type and as a recipe serializer, so one object fills both roles. The forge hammer is
 * queued the same way from its own TYPE and SERIALIZER. Static fields initialize in textual order,
 * so both registers and TYPES must stay declared above the first create call, or create would meet
 * null fields. Nothing reaches the game registries until init hooks the registers to the mod bus;
 * getRecipeTypes hands out the created types read-only.
 */
package lanvoria.milite.machines.init;

import lanvoria.milite.MI;
import lanvoria.milite.blocks.forgehammer.ForgeHammerRecipe;
import lanvoria.milite.machines.recipe.MachineRecipeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The machine recipe types. Each is registered twice under milite:<name>: as a recipe type and
 * as the serializer of its recipes. Every type needs a machine that registers a level for it.
 */
public final class MIMachineRecipeTypes {
    private MIMachineRecipeTypes() {
    }

    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "milite");
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "milite");
    /**
     * Filled in declaration order of the fields below; create, which is private, is the only place
     * that adds to it.
     */
    private static final List<MachineRecipeType> TYPES = new ArrayList<>();

    public static final MachineRecipeType ASSEMBLER = create("assembler");
    public static final MachineRecipeType BLAST_FURNACE = create("blast_furnace");
    public static final MachineRecipeType CENTRIFUGE = create("centrifuge");
    public static final MachineRecipeType CHEMICAL_REACTOR = create("chemical_reactor");
    public static final MachineRecipeType COKE_OVEN = create("coke_oven");
    public static final MachineRecipeType COMPRESSOR = create("compressor");
    public static final MachineRecipeType CUTTING_MACHINE = create("cutting_machine");
    public static final MachineRecipeType DISTILLATION_TOWER = create("distillation_tower");
    public static final MachineRecipeType DISTILLERY = create("distillery");
    public static final MachineRecipeType ELECTROLYZER = create("electrolyzer");
    public static final MachineRecipeType FURNACE = create("furnace");
    public static final MachineRecipeType FUSION_REACTOR = create("fusion_reactor");
    public static final MachineRecipeType HEAT_EXCHANGER = create("heat_exchanger");
    public static final MachineRecipeType IMPLOSION_COMPRESSOR = create("implosion_compressor");
    public static final MachineRecipeType MACERATOR = create("macerator");
    public static final MachineRecipeType MIXER = create("mixer");
    public static final MachineRecipeType OIL_DRILLING_RIG = create("oil_drilling_rig");
    public static final MachineRecipeType PACKER = create("packer");
    public static final MachineRecipeType POLARIZER = create("polarizer");
    public static final MachineRecipeType PRESSURIZER = create("pressurizer");
    public static final MachineRecipeType QUARRY = create("quarry");
    // Kept apart from BLAST_FURNACE: the electric blast furnace must not run the steam recipes.
    public static final MachineRecipeType STEAM_BLAST_FURNACE = create("steam_blast_furnace");
    public static final MachineRecipeType UNPACKER = create("unpacker");
    public static final MachineRecipeType VACUUM_FREEZER = create("vacuum_freezer");
    public static final MachineRecipeType WIREMILL = create("wiremill");

    static {
        // The suppliers are lazy, so ForgeHammerRecipe.TYPE and SERIALIZER are read when the
        // registry event runs them, not when this class loads.
        RECIPE_TYPES.register("forge_hammer", () -> ForgeHammerRecipe.TYPE);
        RECIPE_SERIALIZERS.register("forge_hammer", () -> ForgeHammerRecipe.SERIALIZER);
    }

    /**
     * Both lambdas capture the one instance built here, so the type registry and the serializer
     * registry hold the same object under the same id.
     */
    private static MachineRecipeType create(String name) {
        var type = new MachineRecipeType(MI.id(name));
        RECIPE_TYPES.register(name, () -> type);
        RECIPE_SERIALIZERS.register(name, () -> type);
        TYPES.add(type);
        return type;
    }

    public static Iterable<MachineRecipeType> getRecipeTypes() {
        // A view rather than a copy: callers cannot add or remove entries.
        return Collections.unmodifiableList(TYPES);
    }

    /**
     * Must run before the mod bus fires its registry events; until then every entry queued above
     * stays unregistered.
     */
    public static void init(IEventBus modBus) {
        RECIPE_TYPES.register(modBus);
        RECIPE_SERIALIZERS.register(modBus);
    }
}
