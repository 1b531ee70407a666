/*
 * Declares and registers the four payloads of machine screens. Two go to the client: OpenMenu once
 * per opened menu, and ComponentData each time a component's data changes. Two come from the
 * server's players: ShapeClick and LockSlots. Each record's STREAM_CODEC lists its fields in wire
 * order, and both ends must agree on that order. The server handlers find their target through the
 * player's open MachineMenu and act only when its container id matches the packet's.
 */
package lanvoria.milite.machines.gui;

import lanvoria.milite.MI;
import lanvoria.milite.machines.guicomponents.ReiSlotLocking;
import lanvoria.milite.machines.guicomponents.ShapeSelection;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jspecify.annotations.Nullable;

// The packets of the machine screens. Params and data travel as the bytes of the component type's codecs.
public final class MachinePackets {
    private MachinePackets() {
    }

    /**
     * The client-bound types are registered so the server can send them; their handlers here do
     * nothing.
     */
    public static void register(PayloadRegistrar registrar) {
        // Screens are client code, which this build has none of.
        registrar.playToClient(OpenMenu.TYPE, OpenMenu.STREAM_CODEC, (payload, context) -> {
        });
        registrar.playToClient(ComponentData.TYPE, ComponentData.STREAM_CODEC, (payload, context) -> {
        });
        // Each server-bound payload is handled by its own handle method, with the context passed
        // in.
        registrar.playToServer(ShapeClick.TYPE, ShapeClick.STREAM_CODEC, ShapeClick::handle);
        registrar.playToServer(LockSlots.TYPE, LockSlots.STREAM_CODEC, LockSlots::handle);
    }

    // The component of the machine whose menu the player has open, if its id is containerId.
    private static <T> @Nullable T component(IPayloadContext context, int containerId, Class<T> type) {
        // Null when the player has no machine menu open, has a different one open, or the machine
        // has no component of that class, so packets for a closed or replaced menu are dropped.
        return context.player().containerMenu instanceof MachineMenu menu && menu.containerId == containerId
                ? menu.machine.guiComponents.getNullable(type) : null;
    }

    // Sent when the menu opens: the machine's block, then each GUI component's type and params.
    public record OpenMenu(int containerId, ResourceLocation blockId, List<ResourceLocation> types, List<byte[]> params) implements CustomPacketPayload {
        public static final Type<OpenMenu> TYPE = new Type<>(MI.id("open_machine_menu"));
        /**
         * types and params are parallel lists. Entry i of each belongs to the menu's component i,
         * and its params bytes come from that type's paramsCodec.
         */
        static final StreamCodec<ByteBuf, OpenMenu> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, OpenMenu::containerId,
                ResourceLocation.STREAM_CODEC, OpenMenu::blockId,
                ResourceLocation.STREAM_CODEC.apply(ByteBufCodecs.list()), OpenMenu::types,
                ByteBufCodecs.BYTE_ARRAY.apply(ByteBufCodecs.list()), OpenMenu::params,
                OpenMenu::new);

        @Override
        public Type<OpenMenu> type() {
            return TYPE;
        }
    }

    public record ComponentData(int containerId, int index, byte[] data) implements CustomPacketPayload {
        public static final Type<ComponentData> TYPE = new Type<>(MI.id("gui_component_data"));
        /**
         * index is the component's position in the menu's list, as in OpenMenu; data holds the
         * bytes from that type's dataCodec.
         */
        static final StreamCodec<ByteBuf, ComponentData> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, ComponentData::containerId,
                ByteBufCodecs.VAR_INT, ComponentData::index,
                ByteBufCodecs.BYTE_ARRAY, ComponentData::data,
                ComponentData::new);

        @Override
        public Type<ComponentData> type() {
            return TYPE;
        }
    }

    // A click on an arrow of the shape slider.
    public record ShapeClick(int containerId, int line, int delta) implements CustomPacketPayload {
        public static final Type<ShapeClick> TYPE = new Type<>(MI.id("shape_selection_click"));
        static final StreamCodec<ByteBuf, ShapeClick> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, ShapeClick::containerId,
                ByteBufCodecs.VAR_INT, ShapeClick::line,
                ByteBufCodecs.VAR_INT, ShapeClick::delta,
                ShapeClick::new);

        @Override
        public Type<ShapeClick> type() {
            return TYPE;
        }

        void handle(IPayloadContext context) {
            // The lookup and the change run through enqueueWork, which schedules them on the main
            // game thread, where the menu and the machine are used.
            context.enqueueWork(() -> {
                var shapeSelection = component(context, containerId, ShapeSelection.class);
                if (shapeSelection != null) {
                    shapeSelection.behavior.handleClick(line, delta);
                }
            });
        }
    }

    // The recipe viewer asks to lock the machine's slots to a recipe.
    public record LockSlots(int containerId, ResourceLocation recipeId) implements CustomPacketPayload {
        public static final Type<LockSlots> TYPE = new Type<>(MI.id("rei_lock_slots"));
        static final StreamCodec<ByteBuf, LockSlots> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, LockSlots::containerId,
                ResourceLocation.STREAM_CODEC, LockSlots::recipeId,
                LockSlots::new);

        @Override
        public Type<LockSlots> type() {
            return TYPE;
        }

        void handle(IPayloadContext context) {
            context.enqueueWork(() -> {
                var locking = component(context, containerId, ReiSlotLocking.class);
                // allowLocking is checked when the queued work runs, not when the packet arrives.
                // When it allows locking, the player's inventory is passed along with the recipe
                // id.
                if (locking != null && locking.allowLocking().get()) {
                    locking.slotLockable().lockSlots(recipeId, context.player().getInventory());
                }
            });
        }
    }
}
