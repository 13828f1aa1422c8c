// Stand-in for Forge's IFluidHandlerItem: a fluid handler for an item stack.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler
{
	ItemStack getContainer();
}
