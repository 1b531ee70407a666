/*
 * Builds the server side of a machine screen. Each slot is added through addSlotToMenu, which
 * records its SlotGroup in slotGroups at the slot's own index for quickMoveStack to read. Each GUI
 * component's last sent data sits in sentData at the same index as in components and in the
 * packets. Machine item slots go through StackContainer, which writes each edit back to the
 * machine's ConfigurableItemStack.
 */
package lanvoria.milite.machines.gui;

import lanvoria.milite.MIItem;
import lanvoria.milite.MIRegistries;
import lanvoria.milite.inventory.ConfigurableItemStack;
import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.inventory.SlotGroup;
import lanvoria.milite.machines.MachineBlockEntity;
import lanvoria.milite.machines.components.OverdriveComponent;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jspecify.annotations.Nullable;

/**
 * The server side of a machine screen: the machine's item slots and module slot, then the player's.
 * It sends the GUI components' params on opening; broadcastChanges (every tick) sends the data that
 * changed.
 */
public class MachineMenu extends AbstractContainerMenu implements GuiComponent.MenuFacade {
    public final MachineBlockEntity machine;
    private final List<SlotGroup> slotGroups = new ArrayList<>();
    private final List<GuiComponentServer<?, ?>> components = new ArrayList<>();
    /**
     * Starts as null for each component, and no data equals null, so the first broadcastChanges
     * always sends every component's data.
     */
    private final List<@Nullable Object> sentData = new ArrayList<>();
    private final @Nullable ServerPlayer player;
    /**
     * Stays null when the machine has no OverdriveComponent; quickMoveStack then skips the module
     * rule.
     */
    private @Nullable Slot moduleSlot;

    public MachineMenu(int containerId, Inventory playerInventory, MachineBlockEntity machine) {
        super(MIRegistries.MACHINE_MENU.get(), containerId);
        this.machine = machine;
        var stacks = machine.getInventory().getItemStacks();
        for (int i = 0; i < stacks.size(); i++) {
            int slot = i;
            // Nine slots to a row, 18 pixels apart, e.g. i = 10 sits at x = 26, y = 36.
            addSlotToMenu(new Slot(new StackContainer(stacks.get(i)), 0, 8 + 18 * (i % 9), 18 + 18 * (i / 9)) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return machine.getInventory().itemStorage.itemHandler.isItemValid(slot, stack);
                }
            }, SlotGroup.CONTENT);
        }
        var overdrive = machine.components.getNullable(OverdriveComponent.class);
        if (overdrive != null) {
            // The module slot holds one overdrive module and writes it through to the component.
            var module = new SimpleContainer(1) {
                @Override
                public int getMaxStackSize() {
                    return 1;
                }

                @Override
                public void setChanged() {
                    // Every change to the slot stores its item in the component, which marks the
                    // machine changed.
                    overdrive.setStackServer(machine, getItem(0));
                }
            };
            module.setItem(0, overdrive.getStack());
            moduleSlot = new Slot(module, 0, 152, 62) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return stack.is(MIItem.OVERDRIVE_MODULE.asItem());
                }
            };
            addSlotToMenu(moduleSlot, SlotGroup.CONTENT);
        }
        // Runs after the module slot and before the player slots, so any slots a component adds
        // land between them.
        for (var component : machine.guiComponents) {
            component.setupMenu(this);
            components.add(component);
            sentData.add(null);
        }
        // The main rows, then the hotbar.
        for (int i = 0; i < 36; i++) {
            // (i + 9) % 36 maps menu slots 0..26 to inventory slots 9..35 and 27..35 to the hotbar
            // 0..8. The i / 27 term adds 4 pixels above the hotbar, e.g. i = 27 gives y = 84 + 54
            // + 4 = 142.
            addSlotToMenu(new Slot(playerInventory, (i + 9) % 36, 8 + 18 * (i % 9), 84 + 18 * (i / 9) + (i / 27) * 4), SlotGroup.PLAYER_INVENTORY);
        }
        this.player = playerInventory.player instanceof ServerPlayer serverPlayer ? serverPlayer : null;
        if (player != null) {
            PacketDistributor.sendToPlayer(player, new MachinePackets.OpenMenu(containerId, machine.guiParams.blockId,
                    components.stream().map(c -> c.getType().id()).toList(), components.stream().map(this::params).toList()));
        }
    }

    private <P> byte[] params(GuiComponentServer<P, ?> component) {
        return encode(component.getType().paramsCodec(), component.params());
    }

    private <T> byte[] encode(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T value) {
        // The buffer carries the level's registries for codecs that need them; the readable bytes
        // are then copied into a plain array for the packet.
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), machine.getLevel().registryAccess());
        codec.encode(buf, value);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @Override
    public void broadcastChanges() {
        super.broadcastChanges();
        for (int i = 0; player != null && i < components.size(); i++) {
            sendData(player, i, components.get(i));
        }
    }

    // Sends the component's data if it changed since it was last sent.
    private <D> void sendData(ServerPlayer player, int index, GuiComponentServer<?, D> component) {
        D data = component.extractData();
        // set stores the new value and returns the old one, so one call both compares and records.
        // Because the check uses equals, data types need value equality.
        if (!data.equals(sentData.set(index, data))) {
            PacketDistributor.sendToPlayer(player, new MachinePackets.ComponentData(containerId, index, encode(component.getType().dataCodec(), data)));
        }
    }

    @Override
    public void addSlotToMenu(Slot slot, SlotGroup group) {
        // Keeps slots and slotGroups in step; a slot added with addSlot alone would shift every
        // later group.
        addSlot(slot);
        slotGroups.add(group);
    }

    @Override
    public MachineGuiParameters getGuiParams() {
        return machine.guiParams;
    }

    @Override
    public MIInventory getMachineInventory() {
        return machine.getInventory();
    }

    // Shift-click moves stacks between the machine and the player.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack stack = slot.getItem();
        ItemStack moved = stack.copy();
        // Machine-side slots send to the player slots. Player slots send to every CONTENT slot,
        // the module slot included.
        var target = slotGroups.get(index) == SlotGroup.CONTENT ? SlotGroup.PLAYER_INVENTORY : SlotGroup.CONTENT;
        // Both are -1 when no slot has the target group, and the check below then moves nothing.
        int first = slotGroups.indexOf(target);
        int last = slotGroups.lastIndexOf(target);
        // A module goes to the module slot alone.
        if (target == SlotGroup.CONTENT && moduleSlot != null && moduleSlot.mayPlace(stack)) {
            // A stack that the module slot accepts goes only there, never into a machine item
            // slot.
            first = last = moduleSlot.index;
        }
        // moveItemStackTo shrinks stack in place and takes an exclusive end, hence last + 1. An
        // empty result tells the caller nothing moved.
        if (stack.isEmpty() || first < 0 || !moveItemStackTo(stack, first, last + 1, false)) {
            return ItemStack.EMPTY;
        }
        // For a machine slot this writes the shrunk stack back through StackContainer.setChanged;
        // without it the machine keeps the old count.
        slot.setChanged();
        return moved;
    }

    @Override
    public boolean stillValid(Player player) {
        return !machine.isRemoved() && player.canInteractWithBlock(machine.getBlockPos(), 4.0);
    }

    // One machine item slot. The stack handed out is kept; setChanged writes it back to the slot.
    private final class StackContainer implements Container {
        private final ConfigurableItemStack stack;
        /**
         * getItem returns this same object while it matches the backing stack, so a caller that
         * splits or shrinks it changes what setChanged writes back.
         */
        private ItemStack handedOut = ItemStack.EMPTY;

        StackContainer(ConfigurableItemStack stack) {
            this.stack = stack;
        }

        @Override
        public int getContainerSize() {
            return 1;
        }

        @Override
        public ItemStack getItem(int slot) {
            // If the backing stack changed elsewhere, e.g. the machine used up an input, the kept
            // stack is replaced.
            if (!ItemStack.matches(handedOut, stack.toStack())) {
                handedOut = stack.toStack();
            }
            return handedOut;
        }

        @Override
        public ItemStack removeItem(int slot, int count) {
            // split cuts from handedOut in place, and setChanged then stores the rest, e.g. taking
            // 3 from 10 leaves 7 in the machine.
            var removed = getItem(slot).split(count);
            setChanged();
            return removed;
        }

        @Override
        public ItemStack removeItemNoUpdate(int slot) {
            return removeItem(slot, 64);
        }

        @Override
        public void setItem(int slot, ItemStack newStack) {
            handedOut = newStack;
            setChanged();
        }

        @Override
        public int getMaxStackSize() {
            return 64;
        }

        @Override
        public void setChanged() {
            // Only the item and the count go back to the machine's stack.
            stack.setKey(ItemVariant.of(handedOut.getItem()));
            stack.setAmount(handedOut.getCount());
            machine.setChanged();
        }
    }
}
