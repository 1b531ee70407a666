// Stand-in for Minecraft's net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    // The plain text; a translation shows as its key and arguments.
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
