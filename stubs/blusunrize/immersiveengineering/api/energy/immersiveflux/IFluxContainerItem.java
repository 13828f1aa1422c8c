// Stand-in for Immersive Engineering's API: only the members this mod calls.
package blusunrize.immersiveengineering.api.energy.immersiveflux;

import net.minecraft.item.ItemStack;

public interface IFluxContainerItem
{
	int receiveEnergy(ItemStack container, int energy, boolean simulate);

	int getEnergyStored(ItemStack container);

	int getMaxEnergyStored(ItemStack container);
}
