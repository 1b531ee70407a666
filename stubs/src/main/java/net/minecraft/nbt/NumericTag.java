// Stand-in for Minecraft's net.minecraft.nbt.NumericTag; this one class stands for the byte,
// short, int, long, float and double tags, told apart by the boxed type.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    @Override
    public byte getId() {
        return switch (value) {
            case Byte b -> TAG_BYTE;
            case Short s -> TAG_SHORT;
            case Integer i -> TAG_INT;
            case Long l -> TAG_LONG;
            case Float f -> TAG_FLOAT;
            default -> TAG_DOUBLE;
        };
    }

    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
