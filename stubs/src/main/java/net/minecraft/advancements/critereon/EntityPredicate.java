// Stand-in for Minecraft's net.minecraft.advancements.critereon.EntityPredicate.
package net.minecraft.advancements.critereon;

import com.mojang.serialization.Codec;

public final class EntityPredicate {
    /**
     * Any JSON object decodes to ANY with its fields ignored; Minecraft parses those fields into
     * conditions.
     */
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = Codec.unit(ContextAwarePredicate.ANY);

    private EntityPredicate() {
    }
}
