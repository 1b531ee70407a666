/*
 * Server-side energy bar for machine GUIs. Fixed render coordinates travel as Params, and each
 * extractData call reads both suppliers into a Data snapshot of current and maximum FE. The shared
 * TYPE ties the registry id to both stream codecs so the two sides encode and decode the same
 * layout.
 */
package lanvoria.milite.machines.guicomponents;

import lanvoria.milite.MI;
import lanvoria.milite.machines.gui.GuiComponentServer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record EnergyBar(EnergyBar.Params params, Supplier<Long> feSupplier, Supplier<Long> maxFeSupplier) implements GuiComponentServer<EnergyBar.Params, EnergyBar.Data> {
    public static final Type<Params, Data> TYPE = new Type<>(MI.id("energy_bar"), Params.STREAM_CODEC, Data.STREAM_CODEC);

    @Override
    public Data extractData() {
        // Both suppliers are read on every call, so the snapshot reflects the machine at that
        // moment and nothing is cached in the record.
        return new Data(feSupplier.get(), maxFeSupplier.get());
    }

    @Override
    public Type<Params, Data> getType() {
        return TYPE;
    }

    public record Params(int renderX, int renderY) {
        public static final StreamCodec<FriendlyByteBuf, Params> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, Params::renderX,
                ByteBufCodecs.VAR_INT, Params::renderY,
                Params::new
        );
    }

    public record Data(long fe, long maxFe) {
        /**
         * VAR_LONG writes small values in fewer bytes, so typical FE amounts stay compact on the
         * wire.
         */
        public static final StreamCodec<FriendlyByteBuf, Data> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_LONG, Data::fe,
                ByteBufCodecs.VAR_LONG, Data::maxFe,
                Data::new
        );
    }
}
