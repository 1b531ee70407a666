package lanvoria.milite.machines;

import lanvoria.milite.blocks.FastBlockEntity;
import lanvoria.milite.blocks.WrenchableBlockEntity;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.machines.components.ComponentList;
import lanvoria.milite.machines.components.MachineComponent;
import lanvoria.milite.machines.components.OrientationComponent;
import lanvoria.milite.machines.gui.GuiComponentServer;
import lanvoria.milite.machines.gui.MachineGuiParameters;
import lanvoria.milite.machines.gui.MachineMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.energy.IEnergyStorage;

import org.jspecify.annotations.Nullable;

/**
 * The block entity of every machine. As it is, it is the whole of the machines that have no logic
 * of their own; subclasses override tick, the inventory and the energy storage.
 */
public class MachineBlockEntity extends FastBlockEntity implements WrenchableBlockEntity, MenuProvider {
    public final MachineGuiParameters guiParams;
    // The game time the machine's sound last started, see MISounds.play.
    public long lastSoundTick;
    public final ComponentList<MachineComponent> components = new ComponentList<>();
    public final ComponentList<GuiComponentServer<?, ?>> guiComponents = new ComponentList<>();
    public final OrientationComponent orientation = components.register(new OrientationComponent());
    // No slots unless a subclass sets its own.
    protected MIInventory inventory = new MIInventory(List.of(), List.of(), () -> {});

    public MachineBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.guiParams = new MachineGuiParameters(BuiltInRegistries.BLOCK.getKey(state.getBlock()));
    }

    // Runs on every server tick.
    public void tick() {
    }

    public MIInventory getInventory() {
        return inventory;
    }

    // The energy capability on a side, null if the machine has none.
    public @Nullable IEnergyStorage getEnergyStorage(@Nullable Direction side) {
        return null;
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        return new MachineMenu(containerId, inventory, this);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable(getBlockState().getBlock().getDescriptionId());
    }

    // Turns the output side to the face the wrench hit.
    @Override
    public boolean useWrench(Player player, InteractionHand hand, BlockHitResult hit) {
        orientation.outputDirection = hit.getDirection();
        setChanged();
        return true;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        inventory.writeNbt(tag, registries);
        for (var component : components) {
            component.writeNbt(tag, registries);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.readNbt(tag);
        for (var component : components) {
            component.readNbt(tag, registries, false);
        }
    }
}
