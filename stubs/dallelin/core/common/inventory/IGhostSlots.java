// Replaces part of the maker's core library: ghost slots, which show an item pattern and hold no real items.
package dallelin.core.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Marks a slot as a ghost slot; containers handle clicks on such slots themselves. */
public interface IGhostSlots
{
	/** A slot that nothing can be put into or taken out of by the normal slot rules (merging, picking up). */
	public static class SlotGhost extends Slot implements IGhostSlots
	{
		public SlotGhost(IInventory inventory, int index, int x, int y)
		{
			super(inventory, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) { return false; }

		@Override
		public boolean func_82869_a(EntityPlayer player) { return false; }
	}
}
