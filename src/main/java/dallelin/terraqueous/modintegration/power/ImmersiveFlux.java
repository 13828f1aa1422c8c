/*
 * Supplies a Storm Forge recharge handler for Immersive Engineering flux container items,
 * registered when the IF multiplier is positive. Every energy call goes to the stack's item, cast
 * to IFluxContainerItem once handleStack has accepted it.
 */
package dallelin.terraqueous.modintegration.power;

import blusunrize.immersiveengineering.api.energy.immersiveflux.IFluxContainerItem;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class ImmersiveFlux
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierIF > 0D && IFluxContainerItem.class != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			// Only items that implement IFluxContainerItem are handled. The stack is passed to
			// each energy call.
			return !stack.func_190926_b() && stack.func_77973_b() instanceof IFluxContainerItem;
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			// The && short-circuit keeps the cast from running on rejected stacks; a non-outright
			// amount of 12.9 is sent as 12, and success means at least one unit was received for
			// real rather than simulated.
			return handleStack(stack) && (((IFluxContainerItem)stack.func_77973_b()).receiveEnergy(stack, (outright ? Integer.MAX_VALUE : (int)amount), false) > 0);
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			// Rejected stacks report full, which also guards the cast on the next line.
			if (!handleStack(stack)) return true;
			IFluxContainerItem energy = (IFluxContainerItem)stack.func_77973_b();
			return energy.getEnergyStored(stack) >= energy.getMaxEnergyStored(stack);
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierIF;
		}
	}
}
