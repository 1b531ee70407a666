// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /**
     * Made without registering, unlike Minecraft, which registers each sound event.
     */
    public static final SoundEvent SMITHING_TABLE_USE = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.smithing_table.use"));

    private SoundEvents() {
    }
}
