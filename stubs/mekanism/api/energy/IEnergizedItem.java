// Stand-in for Mekanism's API: only the members this mod calls.
package mekanism.api.energy;

import net.minecraft.item.ItemStack;

public interface IEnergizedItem
{
	double getEnergy(ItemStack itemStack);

	void setEnergy(ItemStack itemStack, double amount);

	double getMaxEnergy(ItemStack itemStack);
}
