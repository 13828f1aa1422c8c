package dallelin.terraqueous.modintegration.power;

import blusunrize.immersiveengineering.api.energy.immersiveflux.IFluxStorage;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class ImmersiveFlux
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierIF > 0D && IFluxStorage.class != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			// Energy calls go to the item object and no stack is passed to them.
			return !stack.func_190926_b() && stack.func_77973_b() instanceof IFluxStorage;
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			// The amount is truncated to int, so 7.9 offers 7. Outright offers Integer.MAX_VALUE.
			// This is not simulated, and it returns true only if some energy was received.
			return handleStack(stack) && (((IFluxStorage)stack.func_77973_b()).receiveEnergy((outright ? Integer.MAX_VALUE : (int)amount), false) > 0);
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			// Unhandled stacks report full, so they are never charged.
			if (!handleStack(stack)) return true;
			IFluxStorage energy = (IFluxStorage)stack.func_77973_b();
			return energy.getEnergyStored() >= energy.getMaxEnergyStored();
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierIF;
		}
	}
}
