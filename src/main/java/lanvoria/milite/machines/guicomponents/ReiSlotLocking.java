/*
 * GUI component whose only per-update data is a boolean saying whether slot locking is currently
 * allowed, read from the supplier on each extractData call. It has no parameters, so params
 * returns the Unit singleton and its codec writes nothing.
 */
package lanvoria.milite.machines.guicomponents;

import lanvoria.milite.MI;
import lanvoria.milite.machines.gui.GuiComponentServer;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Inventory;

public record ReiSlotLocking(ReiSlotLocking.SlotLockable slotLockable, Supplier<Boolean> allowLocking) implements GuiComponentServer<Unit, Boolean> {
    public static final Type<Unit, Boolean> TYPE = new Type<>(MI.id("rei_slot_locking"), StreamCodec.unit(Unit.INSTANCE), ByteBufCodecs.BOOL);

    @Override
    public Unit params() {
        return Unit.INSTANCE;
    }

    @Override
    public Boolean extractData() {
        return allowLocking.get();
    }

    @Override
    public Type<Unit, Boolean> getType() {
        return TYPE;
    }

    /**
     * Callback taking an identifier and a player inventory; this record only stores it and never
     * calls it itself.
     */
    @FunctionalInterface
    public interface SlotLockable {
        void lockSlots(ResourceLocation resourceLocation, Inventory inventory);
    }
}
