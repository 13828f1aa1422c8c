/*
 * The base of the range views. It keeps one flag per slot, and subclasses check the same flags in
 * their own extractItem.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;

/** Shows the slots in the given [from, to) ranges of an inventory; the others take and give nothing. */
class SlotRangesWrapper extends InvWrapper
{
	protected final boolean[] shown;

	SlotRangesWrapper(IInventory inventory, int... ranges)
	{
		super(inventory);
		shown = new boolean[inventory.func_70302_i_()];
		for (int range = 0; range < ranges.length; range += 2)
			for (int slotId = ranges[range]; slotId < ranges[range + 1]; slotId++) shown[slotId] = true;
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		// A slot outside the ranges gives back the whole stack as not inserted.
		return shown[slot] ? super.insertItem(slot, stack, simulate) : stack;
	}
}
