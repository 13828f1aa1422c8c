// Replaces part of the maker's core library: output slots, which players only take from.
package dallelin.core.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Told when a player takes items out of an output slot (for example to give experience). */
public interface IOutputSlot
{
	/** amount is how many items were taken since the last call. */
	void onOutputTaken(EntityPlayer player, ItemStack stack, int amount);

	/** A slot nothing can be put into. It counts what is taken and tells its handler (which may be null). */
	public static class SlotOutput extends Slot
	{
		private final IOutputSlot handler;
		private int removeCount;

		public SlotOutput(IInventory inventory, int index, int x, int y, IOutputSlot handler)
		{
			super(inventory, index, x, y);
			this.handler = handler;
		}

		@Override
		public boolean func_75214_a(ItemStack stack) { return false; }

		@Override
		public ItemStack func_75209_a(int amount)
		{
			if (func_75216_d()) removeCount += Math.min(amount, func_75211_c().func_190916_E());
			return super.func_75209_a(amount);
		}

		@Override
		protected void func_75210_a(ItemStack stack, int amount) { removeCount += amount; }

		@Override
		public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
		{
			if (handler != null) handler.onOutputTaken(player, stack, removeCount);
			removeCount = 0;
			return super.func_190901_a(player, stack);
		}
	}
}
