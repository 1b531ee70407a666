package lanvoria.milite.machines.guicomponents;

import lanvoria.milite.MI;
import lanvoria.milite.machines.gui.GuiComponentServer;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;

/**
 * The shape slider of a multiblock screen. The params are the shape names, the data the index the
 * machine is on, read from the machine each time.
 */
public class ShapeSelection implements GuiComponentServer<List<String>, Integer> {
    public static final Type<List<String>, Integer> TYPE = new Type<>(MI.id("shape_selection"),
            ByteBufCodecs.STRING_UTF8.apply(ByteBufCodecs.list()), ByteBufCodecs.VAR_INT);

    public final Behavior behavior;
    private final List<String> shapeNames;

    public ShapeSelection(Behavior behavior, List<String> shapeNames) {
        this.behavior = behavior;
        this.shapeNames = shapeNames;
    }

    @Override
    public List<String> params() {
        return shapeNames;
    }

    @Override
    public Integer extractData() {
        return behavior.getCurrentIndex(0);
    }

    @Override
    public Type<List<String>, Integer> getType() {
        return TYPE;
    }

    public interface Behavior {
        // A click on an arrow of a line moves its selection by delta (+1 or -1).
        void handleClick(int line, int delta);

        int getCurrentIndex(int line);
    }
}
