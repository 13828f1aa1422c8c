/*
 * Adds a Storm Forge recharge handler for items that expose Forge's energy capability, registered
 * only when the FU multiplier is positive. Charging and the full check each fetch the capability
 * afresh with a null side and work on the IEnergyStorage it returns.
 */
package dallelin.terraqueous.modintegration.power;

import net.minecraft.item.ItemStack;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class ForgeUnits
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierFU > 0D) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			return !stack.func_190926_b() && stack.hasCapability(CapabilityEnergy.ENERGY, null);
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			if (!stack.func_190926_b())
			{
				IEnergyStorage energy = stack.getCapability(CapabilityEnergy.ENERGY, null);
				// Outright offers Integer.MAX_VALUE so the storage takes what it can; otherwise
				// amount is truncated toward zero, so 0.8 offers 0 and the call returns false.
				if (energy != null) return energy.receiveEnergy((outright ? Integer.MAX_VALUE : (int)amount), false) > 0;
			}
			
			return false;
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			if (!stack.func_190926_b())
			{
				IEnergyStorage energy = stack.getCapability(CapabilityEnergy.ENERGY, null);
				// Full means stored energy has reached the storage's own maximum, e.g. 1000 of
				// 1000.
				if (energy != null) return energy.getEnergyStored() >= energy.getMaxEnergyStored();
			}
			
			// Empty stacks and stacks without the capability report full.
			return true;
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierFU;
		}
	}
}
