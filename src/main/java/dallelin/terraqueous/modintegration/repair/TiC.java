/*
 * Registers a Storm Forge repair handler, when the ticks-per-repair-point setting is positive, for
 * stacks whose NBT holds an InfiTool compound. Repair edits that compound's Broken and Damage
 * entries and puts it back; the repaired check reads Damage alone.
 */
package dallelin.terraqueous.modintegration.repair;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.machines.IStormForgeRepairHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

public class TiC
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
			NBTTagCompound stackTag = stack.func_77978_p();
			// Any stack with an InfiTool tag is handled, with no check on its item.
			return stackTag != null && stackTag.func_74764_b("InfiTool");
		}
		
		@Override
		public boolean repair(ItemStack stack, boolean outright)
		{
			NBTTagCompound stackTag = stack.func_77978_p();
			if (stackTag != null && stackTag.func_74764_b("InfiTool"))
			{
				NBTTagCompound toolTag = stackTag.func_74775_l("InfiTool");
				
				// A broken tool is first marked unbroken with Damage set to TotalDurability, or to
				// 0 outright, so plain calls then count down from full wear.
				if (toolTag.func_74767_n("Broken"))
				{
					toolTag.func_74757_a("Broken", false);
					toolTag.func_74768_a("Damage", (outright ? 0 : toolTag.func_74762_e("TotalDurability")));
				}
				else if (toolTag.func_74762_e("Damage") > 0) toolTag.func_74768_a("Damage", (outright ? 0 : toolTag.func_74762_e("Damage") - 1));
				
				// The edited compound is put back under InfiTool; the method returns false
				// whatever happened.
				stackTag.func_74782_a("InfiTool", toolTag);
			}
			
			return false;
		}
		
		@Override
		public boolean isRepaired(ItemStack stack)
		{
			NBTTagCompound stackTag = stack.func_77978_p();
			if (stackTag == null || !stackTag.func_74764_b("InfiTool")) return true;
			
			NBTTagCompound toolTag = stackTag.func_74775_l("InfiTool");
			// Only Damage decides, so a tool at Damage 3 reports unrepaired until three plain
			// repair calls bring it to 0.
			return toolTag.func_74762_e("Damage") == 0;
		}
	}
}
