package lanvoria.milite.machines.gui;

import net.minecraft.resources.ResourceLocation;

/**
 * What a machine's screen is built from; blockId is the registry id of the machine's block.
 */
public class MachineGuiParameters {
    public final ResourceLocation blockId;

    public MachineGuiParameters(ResourceLocation blockId) {
        this.blockId = blockId;
    }
}
