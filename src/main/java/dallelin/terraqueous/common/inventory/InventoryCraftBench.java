/*
 * Exposes parts of the 30 slots through range views. Each view decides per slot what goes in and
 * out. Inserting is also limited to the storage by func_94041_b. Taking from slot 0 hands over a
 * full craft made by the bench instead of moving the shown stack.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

/**
 * Slot 0 shows the craft result, slots 1-27 are the storage and slots 28-29 the output buffer. Only
 * the storage takes items in; automation taking the result makes the bench craft it from storage.
 */
public class InventoryCraftBench extends InventoryInternal
{
	private final TileEntityCraftBench bench;

	public InventoryCraftBench(TileEntityCraftBench bench)
	{
		// 30 slots, each holding up to 64 items.
		super(bench, "items", 30, 64, "tile.terraqueous.crafting.craftbench.name");
		this.bench = bench;
	}

	/** Result, storage and output buffer. */
	public InvWrapper getWrapperBasic() { return new Wrapper(0, 30); }

	/** Result and output buffer. */
	public InvWrapper getWrapperOutput() { return new Wrapper(0, 1, 28, 30); }

	/** Storage only. */
	public InvWrapper getWrapperStorage() { return new Wrapper(1, 28); }

	/** Replaces the whole contents; missing entries become empty slots. */
	public void setContents(ItemStack[] stacks)
	{
		for (int slotId = 0; slotId < contents.length; slotId++)
			contents[slotId] = slotId < stacks.length && stacks[slotId] != null ? stacks[slotId] : ItemStack.field_190927_a;
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Only storage slots 1 to 27 accept items, so the result and buffer slots refuse insertion
		// even in views that show them.
		return slotId > 0 && slotId < 28;
	}

	private class Wrapper extends SlotRangesWrapper
	{
		Wrapper(int... ranges)
		{
			super(InventoryCraftBench.this, ranges);
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// Slots outside the view's ranges give nothing.
			if (!shown[slot]) return ItemStack.field_190927_a;
			if (slot > 0) return super.extractItem(slot, amount, simulate);

			// The result comes only as one whole craft, and only when the storage holds the ingredients.
			ItemStack result = func_70301_a(0);
			// A smaller request gets nothing. For a result of 4 items, asking for 1 returns empty.
			if (result.func_190926_b() || amount < result.func_190916_E() || !bench.canCraft()) return ItemStack.field_190927_a;
			// A simulated take returns a copy of the result and leaves the storage untouched.
			return simulate ? result.func_77946_l() : bench.doCraft(null, result.func_77946_l());
		}
	}
}
