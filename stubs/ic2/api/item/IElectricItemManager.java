// Stand-in for IC2's API: only the members this mod calls.
package ic2.api.item;

import net.minecraft.item.ItemStack;

public interface IElectricItemManager
{
	double charge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean simulate);

	double getCharge(ItemStack stack);
}
