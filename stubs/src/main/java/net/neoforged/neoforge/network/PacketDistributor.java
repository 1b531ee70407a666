// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    // Records what the player's client would receive in player.sentPayloads.
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.sentPayloads.add(NetworkRegistry.clientbound(player, payload));
    }
}
