/*
 * Provides a Storm Forge recharge handler for Mekanism energized items, registered when the J
 * multiplier is positive. Instead of a receive call, charging reads the stored energy and writes a
 * new total directly through setEnergy.
 */
package dallelin.terraqueous.modintegration.power;

import mekanism.api.energy.IEnergizedItem;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class Joules
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierJ > 0D && IEnergizedItem.class != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			return !stack.func_190926_b() && stack.func_77973_b() instanceof IEnergizedItem;
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			if (handleStack(stack))
			{
				IEnergizedItem energy = (IEnergizedItem)stack.func_77973_b();
				double storedBefore = energy.getEnergy(stack);
				// Outright writes Double.MAX_VALUE; otherwise amount is added to the stored value,
				// e.g. 400 stored plus 100 writes 500.
				energy.setEnergy(stack, (outright ? Double.MAX_VALUE : storedBefore + amount));
				// Success is any difference between the stored value read before the write and the
				// value read after it.
				return storedBefore != energy.getEnergy(stack);
			}
			
			return false;
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			// Rejected stacks report full and never reach the cast.
			if (!handleStack(stack)) return true;
			IEnergizedItem energy = (IEnergizedItem)stack.func_77973_b();
			return energy.getEnergy(stack) >= energy.getMaxEnergy(stack);
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierJ;
		}
	}
}
