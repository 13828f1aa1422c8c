// Stand-in for Forge's CapabilityEnergy: the energy capability, registered when the class loads (Forge registers it at start).
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityEnergy
{
	@CapabilityInject(IEnergyStorage.class)
	public static Capability<IEnergyStorage> ENERGY = null;

	static { register(); }

	public static void register()
	{
		if (CapabilityManager.INSTANCE.isRegistered(IEnergyStorage.class)) return;
		CapabilityManager.INSTANCE.addInjectTarget(CapabilityEnergy.class);
		// No storage is given in this stub, unlike Forge, whose storage writes and reads the
		// stored energy as an NBT integer.
		CapabilityManager.INSTANCE.register(IEnergyStorage.class, null, () -> new EnergyStorage(1000));
	}
}
