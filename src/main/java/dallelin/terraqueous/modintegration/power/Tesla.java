/*
 * Adds a Storm Forge recharge handler for items carrying both the Tesla consumer and holder
 * capabilities, registered when the Tesla multiplier is positive. Charging goes through the
 * consumer capability and the full check through the holder, each looked up afresh with a null
 * side.
 */
package dallelin.terraqueous.modintegration.power;

import net.darkhax.tesla.api.ITeslaConsumer;
import net.darkhax.tesla.api.ITeslaHolder;
import net.darkhax.tesla.capability.TeslaCapabilities;
import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRechargeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class Tesla
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierTesla > 0D && TeslaCapabilities.class != null) StormForgeRegistry.register(new RechargeHandler());
	}
	
	public static class RechargeHandler implements IStormForgeRechargeHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			// Both capabilities are required because charge uses the consumer and isFull uses the
			// holder.
			return !stack.func_190926_b() && stack.hasCapability(TeslaCapabilities.CAPABILITY_CONSUMER, null) && stack.hasCapability(TeslaCapabilities.CAPABILITY_HOLDER, null);
		}
		
		@Override
		public boolean charge(ItemStack stack, double amount, boolean outright)
		{
			if (!stack.func_190926_b())
			{
				ITeslaConsumer consumer = stack.getCapability(TeslaCapabilities.CAPABILITY_CONSUMER, null);
				// Outright offers Long.MAX_VALUE; otherwise amount is truncated to long, and the
				// false argument makes the transfer real rather than simulated, with any positive
				// amount accepted counting as success.
				if (consumer != null) return consumer.givePower((outright ? Long.MAX_VALUE : (long)amount), false) > 0L;
			}
			
			return false;
		}
		
		@Override
		public boolean isFull(ItemStack stack)
		{
			if (!stack.func_190926_b())
			{
				ITeslaHolder holder = stack.getCapability(TeslaCapabilities.CAPABILITY_HOLDER, null);
				// Full means stored power has reached capacity, both read from the holder.
				if (holder != null) return holder.getStoredPower() >= holder.getCapacity();
			}
			
			// Empty stacks, or stacks with no holder capability, report full.
			return true;
		}
		
		@Override
		public double multiplier()
		{
			return Configuration.TWEAKS.STORMFORGE.sfPowerMultiplierTesla;
		}
	}
}
