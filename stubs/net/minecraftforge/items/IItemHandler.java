// Stand-in for Forge's IItemHandler: only the members the core replacement calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler
{
	int getSlots();

	ItemStack getStackInSlot(int slot);

	/** Returns what is left over; with simulate nothing changes. */
	ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

	/** Returns what was (or with simulate would be) taken out. */
	ItemStack extractItem(int slot, int amount, boolean simulate);

	int getSlotLimit(int slot);
}
