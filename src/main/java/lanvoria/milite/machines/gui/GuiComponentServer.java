package lanvoria.milite.machines.gui;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

/**
 * The server half of a GUI component: params are sent once when the menu opens, data again each
 * time it changes.
 */
public interface GuiComponentServer<P, D> extends GuiComponent {
    P params();

    D extractData();

    Type<P, D> getType();

    record Type<P, D>(ResourceLocation id, StreamCodec<? super RegistryFriendlyByteBuf, P> paramsCodec,
            StreamCodec<? super RegistryFriendlyByteBuf, D> dataCodec) {
    }
}
