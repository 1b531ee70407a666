/*
 * Server-side temperature bar for machine GUIs, written as a plain class with the same shape as
 * the energy bar. Render position and maximum temperature go in Params, while extractData reads
 * the current temperature from the supplier each time. Both Params and the reading are encoded as
 * variable-length ints under the shared TYPE.
 */
package lanvoria.milite.machines.guicomponents;

import lanvoria.milite.MI;
import lanvoria.milite.machines.gui.GuiComponentServer;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public class TemperatureBar implements GuiComponentServer<TemperatureBar.Params, Integer> {
    public static final Type<Params, Integer> TYPE = new Type<>(MI.id("temperature_bar"), Params.STREAM_CODEC, ByteBufCodecs.VAR_INT);
    private final Params params;
    private final Supplier<Integer> temperatureSupplier;

    public TemperatureBar(Params params, Supplier<Integer> temperatureSupplier) {
        this.params = params;
        this.temperatureSupplier = temperatureSupplier;
    }

    @Override
    public Params params() {
        return params;
    }

    @Override
    public Integer extractData() {
        return temperatureSupplier.get();
    }

    @Override
    public Type<Params, Integer> getType() {
        return TYPE;
    }

    /**
     * temperatureMax is carried with the render position in Params rather than with each
     * temperature reading.
     */
    public record Params(int renderX, int renderY, int temperatureMax) {
        /**
         * This codec is typed for RegistryFriendlyByteBuf, unlike the energy bar's FriendlyByteBuf
         * codec, although all three fields are plain variable-length ints.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Params> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, Params::renderX,
                ByteBufCodecs.VAR_INT, Params::renderY,
                ByteBufCodecs.VAR_INT, Params::temperatureMax,
                Params::new
        );
    }
}
