// Stand-in for NeoForge's net.neoforged.neoforge.common.util.FakePlayerFactory.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public final class FakePlayerFactory {
    private FakePlayerFactory() {
    }

    public static FakePlayer get(ServerLevel level, GameProfile profile) {
        // Builds a new player on each call, unlike NeoForge, which caches one per level and
        // profile.
        return new FakePlayer(level, profile);
    }
}
