// Stand-in for Minecraft's net.minecraft.nbt.NumericTag; this one class stands for the byte,
// short, int, long, float and double tags, told apart by the boxed type.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
}
