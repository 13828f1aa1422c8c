/*
 * Splits a 17-slot furnace inventory into range views for automation. func_94041_b limits what may
 * enter each slot. canExtract limits what may leave, so working slots never give items out. Cloud
 * furnaces leave the fuel slots out of their views altogether.
 */
package dallelin.terraqueous.common.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

/**
 * Slots 0-2 fuel, 3-8 items to smelt, 9-10 the two working slots, 11-16 output. Fuel slots take
 * fuel only and give back only what is left of a burnt fuel (an empty bucket); working and output
 * slots take nothing in; only the output gives items out.
 */
public class InventoryCraftFurnace extends InventoryInternal
{
	public InventoryCraftFurnace(TileEntityCraftFurnace furnace)
	{
		super(furnace, "items", 17, 64, "tile.terraqueous.crafting.craftfurnace.name");
	}

	/** Items and output, plus the fuel of a fuel-fired furnace. */
	public InvWrapper getWrapperBasic(boolean isCloud) { return isCloud ? new Wrapper(3, 9, 11, 17) : new Wrapper(0, 9, 11, 17); }

	public InvWrapper getWrapperItems() { return new Wrapper(3, 9); }

	public InvWrapper getWrapperFuel() { return new Wrapper(0, 3); }

	/** Fuel and items. */
	public InvWrapper getWrapperInputs() { return new Wrapper(0, 9); }

	/** Output, plus the fuel slots of a fuel-fired furnace for what burnt fuel leaves behind. */
	public InvWrapper getWrapperOutput(boolean isCloud) { return isCloud ? new Wrapper(11, 17) : new Wrapper(0, 3, 11, 17); }

	/** Replaces the whole contents; missing entries become empty slots. */
	public void setContents(ItemStack[] stacks)
	{
		for (int slotId = 0; slotId < contents.length; slotId++)
			contents[slotId] = slotId < stacks.length && stacks[slotId] != null ? stacks[slotId] : ItemStack.field_190927_a;
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack)
	{
		// Fuel slots accept only what the vanilla furnace counts as fuel. Slots 3 to 8 accept
		// anything. Slots 9 to 16 accept nothing.
		return slotId < 3 ? TileEntityFurnace.func_145954_b(stack) : slotId < 9;
	}

	private boolean canExtract(int slotId)
	{
		// A lava bucket in slot 1 is still fuel and stays put. The empty bucket left once it burns
		// isn't fuel, so it can be taken. Slots 3 to 10 never give items out.
		return slotId > 10 || (slotId < 3 && !TileEntityFurnace.func_145954_b(func_70301_a(slotId)));
	}

	private class Wrapper extends SlotRangesWrapper
	{
		Wrapper(int... ranges)
		{
			super(InventoryCraftFurnace.this, ranges);
		}

		@Override
		public ItemStack extractItem(int slot, int amount, boolean simulate)
		{
			// A slot must be both in the view and allowed by canExtract to give anything out.
			return shown[slot] && canExtract(slot) ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a;
		}
	}
}
