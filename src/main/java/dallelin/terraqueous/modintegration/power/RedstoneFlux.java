/*
 * Registers a Storm Forge recharge handler for Redstone Flux container items when the RF
 * multiplier is positive. Charging and the full check call the item's own energy methods, passing
 * the stack each time.
 */
package dallelin.terraqueous.modintegration.power;

import cofh.redstoneflux.api.IEnergyContainerItem;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class RedstoneFlux
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierRF > 0D && IEnergyContainerItem.class != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			return !stack.func_190926_b() && stack.func_77973_b() instanceof IEnergyContainerItem;
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			// Outright offers Integer.MAX_VALUE; otherwise amount is cast to int, so 250.7 sends
			// 250, and any positive amount accepted, not simulated, counts as a charge.
			return handleStack(stack) && (((IEnergyContainerItem)stack.func_77973_b()).receiveEnergy(stack, (outright ? Integer.MAX_VALUE : (int)amount), false) > 0);
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			// Stacks outside this handler report full, and this return guards the cast below.
			if (!handleStack(stack)) return true;
			IEnergyContainerItem energy = (IEnergyContainerItem)stack.func_77973_b();
			return energy.getEnergyStored(stack) >= energy.getMaxEnergyStored(stack);
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierRF;
		}
	}
}
