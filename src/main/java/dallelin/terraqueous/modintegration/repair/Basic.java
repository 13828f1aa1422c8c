/*
 * Registers a Storm Forge repair handler for stacks passing func_77984_f when the
 * ticks-per-repair-point setting is positive. Each repair call lowers the func_77952_i value by
 * one, or to zero outright.
 */
package dallelin.terraqueous.modintegration.repair;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRepairHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class Basic
{
	public static void init()
	{
		if (Configuration.TWEAKS.STORMFORGE.sfTicksPerRepairPoint > 0) StormForgeRegistry.register(new RepairHandler());
	}
	
	public static class RepairHandler implements IStormForgeRepairHandler
	{
		@Override
		public boolean handleStack(ItemStack stack)
		{
			return !stack.func_190926_b() && stack.func_77984_f();
		}
		
		@Override
		public boolean repair(ItemStack stack, boolean outright)
		{
			// A value of 5 becomes 4 on a plain call and 0 when outright; the method returns false
			// in every case.
			if (handleStack(stack)) stack.func_77964_b(outright ? 0 : stack.func_77952_i() - 1);
			return false;
		}
		
		@Override
		public boolean isRepaired(ItemStack stack)
		{
			// Stacks this handler does not take count as repaired.
			return !handleStack(stack) || stack.func_77952_i() == 0;
		}
	}
}
