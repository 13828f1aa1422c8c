// Stand-in for FML's IFuelHandler: only the members this mod calls.
package net.minecraftforge.fml.common;

import net.minecraft.item.ItemStack;

public interface IFuelHandler
{
	/** Burn time of the stack in ticks, 0 when it is no fuel. */
	int getBurnTime(ItemStack fuel);
}
