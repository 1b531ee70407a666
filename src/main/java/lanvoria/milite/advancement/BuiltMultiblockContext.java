package lanvoria.milite.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/**
 * What was built: the multiblock's machine id and, for machines with several shapes, the shape's
 * name.
 */
public record BuiltMultiblockContext(ResourceLocation id, Optional<String> shape) {
    // An absent shape is left out of the encoded form.
    public static final Codec<BuiltMultiblockContext> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ResourceLocation.CODEC.fieldOf("id").forGetter(BuiltMultiblockContext::id),
            Codec.STRING.optionalFieldOf("shape").forGetter(BuiltMultiblockContext::shape)
    ).apply(instance, BuiltMultiblockContext::new));

    public BuiltMultiblockContext(ResourceLocation id, String shape) {
        this(id, Optional.of(shape));
    }
}
