// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent translatable(String key) {
        // The key is kept as plain text in this stub, while Minecraft marks it as a translation.
        return new MutableComponent(key);
    }
}
