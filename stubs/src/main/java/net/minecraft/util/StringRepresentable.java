// Stand-in for Minecraft's net.minecraft.util.StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    // Encodes and decodes a constant by its serialized name.
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        E[] constants = values.get();
        // Always by name; Minecraft's codec uses the ordinal in compressed formats.
        return Codec.STRING.comapFlatMap(name -> Arrays.stream(constants).filter(e -> e.getSerializedName().equals(name))
                .findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)),
                StringRepresentable::getSerializedName);
    }
}
