// Stand-in for Forge's IItemHandlerModifiable: only the members the core replacement calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler
{
	void setStackInSlot(int slot, ItemStack stack);
}
