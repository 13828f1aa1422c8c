// Stand-in for Immersive Engineering's API: only the members this mod calls.
package blusunrize.immersiveengineering.api.energy.immersiveflux;

public interface IFluxStorage
{
	int receiveEnergy(int maxReceive, boolean simulate);

	int getEnergyStored();

	int getMaxEnergyStored();
}
