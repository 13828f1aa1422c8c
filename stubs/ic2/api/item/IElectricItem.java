// Stand-in for IC2's API: an item that holds EU (its charge is kept by ElectricItem.manager).
package ic2.api.item;

import net.minecraft.item.ItemStack;

/**
 * IC2's interface also has canProvideEnergy.
 */
public interface IElectricItem
{
	double getMaxCharge(ItemStack stack);

	int getTier(ItemStack stack);

	double getTransferLimit(ItemStack stack);
}
