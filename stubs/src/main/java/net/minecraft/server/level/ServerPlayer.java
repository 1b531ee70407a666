// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    // What PacketDistributor.sendToPlayer sent to this player, in order.
    public final List<CustomPacketPayload> sentPayloads = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    // Each tick the open menu sends what changed.
    public void tick() {
        if (containerMenu != null) {
            containerMenu.broadcastChanges();
        }
    }
}
