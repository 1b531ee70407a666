// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.NetworkRegistry.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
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
        T roundTrip(Player player, CustomPacketPayload payload) {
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
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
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
        handle(entry(SERVERBOUND, payload), player, payload);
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

    private static <T extends CustomPacketPayload> void handle(Entry<T> entry, Player player, CustomPacketPayload payload) {
        entry.handler().handle(entry.roundTrip(player, payload), new Context(player));
    }
}
