/*
 * A Slot that refuses every stack, so shift-click merging and dragging can't fill it either.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A machine's working slot: the player can take what is in it but never put anything in.
 */
public class SlotProcess extends Slot
{
	public SlotProcess(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack)
	{
		return false;
	}
}
