/*
 * A single-stack item that works as a nuclear reactor component and carries a fixed maximum
 * temperature, heat conduction and neutron behaviour. The NuclearComponent getters return these
 * values unchanged. The of factory registers the item through MIItem.item and gives it a sort key
 * in the nuclear group, placed with the heat exchangers and ordered within them by heat
 * conduction.
 */
package lanvoria.milite.nuclear;

import lanvoria.milite.MIItem;
import lanvoria.milite.definition.ItemDefinition;
import lanvoria.milite.items.SortOrder;
import lanvoria.milite.thirdparty.fabrictransfer.api.item.ItemVariant;

import net.minecraft.world.item.Item;

public class NuclearComponentItem extends Item implements NuclearComponent<ItemVariant> {
    public final int maxTemperature;
    public final double heatConduction;
    public final NeutronBehaviour neutronBehaviour;

    public NuclearComponentItem(Properties settings, int maxTemperature, double heatConduction, NeutronBehaviour neutronBehaviour) {
        super(settings);
        this.maxTemperature = maxTemperature;
        this.heatConduction = heatConduction;
        this.neutronBehaviour = neutronBehaviour;
    }

    public static ItemDefinition<NuclearComponentItem> of(String englishName, String id, int maxTemperature, double heatConduction, NeutronBehaviour neutronBehaviour) {
        // stacksTo(1) is applied to the settings before the constructor runs, so every component
        // made through this factory stacks to one.
        return MIItem.item(englishName, id, settings -> new NuclearComponentItem(settings.stacksTo(1), maxTemperature, heatConduction, neutronBehaviour),
                // Sorted with the heat exchangers, by heat conduction.
                SortOrder.NUCLEAR.create(NuclearOrder.HEAT_EXCHANGER).and(heatConduction));
    }

    @Override
    public int getMaxTemperature() {
        return maxTemperature;
    }

    @Override
    public double getHeatConduction() {
        return heatConduction;
    }

    @Override
    public NeutronBehaviour getNeutronBehaviour() {
        return neutronBehaviour;
    }

    @Override
    public ItemVariant getVariant() {
        // The variant is built from the item alone, on each call.
        return ItemVariant.of(this);
    }
}
