// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

// A plain text or a translation key.
public record MutableComponent(String text) implements Component {
}
