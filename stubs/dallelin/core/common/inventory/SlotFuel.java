// Replaces part of the maker's core library: a slot that only takes furnace fuel.
package dallelin.core.common.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

public class SlotFuel extends Slot
{
	public SlotFuel(IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
	}

	@Override
	public boolean func_75214_a(ItemStack stack) { return TileEntityFurnace.func_145954_b(stack); }
}
