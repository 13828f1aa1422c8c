/*
 * Holds the storm forge controller's 13 slots. The single automation view lets items in only at
 * the queue (0 to 5) and out only at the finished slots (7 to 12).
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * Slots 0-5 wait for the forge, slot 6 is the one being worked, slots 7-12 are done.
 */
public class InventoryStormForge extends InventoryInternal
{
	public InventoryStormForge(TileEntitySFController controller)
	{
		// 13 slots, each holding up to 64 items.
		super(controller, "items", 13, 64, "tile.terraqueous.crafting.stormforge.controller.name");
	}

	/** Puts items into 0-5 and takes them from 7-12. */
	public InvWrapper getWrapper()
	{
		return new InvWrapper(this)
		{
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
			{
				// Other slots return the whole stack, meaning none of it went in.
				return slot < 6 ? super.insertItem(slot, stack, simulate) : stack;
			}

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate)
			{
				// Slot 6 is left out, so automation can't pull the item being worked.
				return slot > 6 ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
			}
		};
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Also limits every other inserter, besides this view, to slots 0 to 5.
		return slotId < 6;
	}
}
