// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.NetworkRegistry.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * No connection exists in the stand-in: payloads go through their codec into a buffer and back,
 * as they would over the wire.
 */
public final class NetworkRegistry {
    static final Map<ResourceLocation, Entry<?>> SERVERBOUND = new HashMap<>();
    static final Map<ResourceLocation, Entry<?>> CLIENTBOUND = new HashMap<>();

    private NetworkRegistry() {
    }

    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        T roundTrip(ServerPlayer player, CustomPacketPayload payload) {
            var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
            try {
                codec.encode(buf, (T) payload);
                T decoded = codec.decode(buf);
                if (buf.readableBytes() > 0) {
                    throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
                }
                return decoded;
            } finally {
                buf.release();
            }
        }

        void handle(ServerPlayer player, CustomPacketPayload payload) {
            // The context gives only player(), where NeoForge's also offers reply, disconnect and
            // more.
            handler.handle(roundTrip(player, payload), () -> player);
        }
    }

    static <T extends CustomPacketPayload> void register(Map<ResourceLocation, Entry<?>> map, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (map.putIfAbsent(type.id(), new Entry<>(codec, handler)) != null) {
            throw new IllegalStateException("Duplicate payload " + type.id());
        }
    }

    // What the server receives when the client of player sends payload; the handler runs at once.
    public static void handleServerbound(ServerPlayer player, CustomPacketPayload payload) {
        // NeoForge's NetworkRegistry has no such method; here it takes the place of a client's
        // send, with no connection or version negotiation.
        entry(SERVERBOUND, payload).handle(player, payload);
    }

    // The copy a client would receive; its client handler is not run.
    public static CustomPacketPayload clientbound(ServerPlayer player, CustomPacketPayload payload) {
        return entry(CLIENTBOUND, payload).roundTrip(player, payload);
    }

    private static Entry<?> entry(Map<ResourceLocation, Entry<?>> map, CustomPacketPayload payload) {
        var entry = map.get(payload.type().id());
        if (entry == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        return entry;
    }
}
