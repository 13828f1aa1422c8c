/*
 * Registers a Storm Forge recharge handler for IC2 electric items when the EU multiplier is
 * positive and the IC2 electric item manager exists. The handler charges and reads charge through
 * ElectricItem.manager, using the item's own tier.
 */
package dallelin.terraqueous.modintegration.power;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class EnergyUnits
{
	public static void init()
	{
		// Both conditions must hold; with a zero or negative multiplier, or no manager, nothing is
		// registered.
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierEU > 0D && ElectricItem.manager != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			return !stack.func_190926_b() && stack.func_77973_b() instanceof IElectricItem;
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			// Outright offers Double.MAX_VALUE with the transfer-limit flag ignored, so one call
			// can fill the item; the final false makes the charge real rather than simulated, and
			// any positive amount accepted counts as success.
			return handleStack(stack) && (ElectricItem.manager.charge(stack, (outright ? Double.MAX_VALUE : amount), ((IElectricItem)stack.func_77973_b()).getTier(stack), outright, false) > 0D);
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			// Stacks this handler rejects report full, and the cast below is reached only for
			// accepted stacks.
			return !handleStack(stack) || ElectricItem.manager.getCharge(stack) >= ((IElectricItem)stack.func_77973_b()).getMaxCharge(stack);
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierEU;
		}
	}
}
