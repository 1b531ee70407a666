package lanvoria.milite.machines.gui;

import lanvoria.milite.inventory.MIInventory;
import lanvoria.milite.inventory.SlotGroup;

import net.minecraft.world.inventory.Slot;

public interface GuiComponent {
    /**
     * Does nothing by default; components that place slots in the menu override this to add them.
     */
    default void setupMenu(MenuFacade menu) {
    }

    interface MenuFacade {
        /**
         * Adds a slot to the menu in the given slot group.
         */
        void addSlotToMenu(Slot slot, SlotGroup group);

        MachineGuiParameters getGuiParams();

        MIInventory getMachineInventory();
    }
}
