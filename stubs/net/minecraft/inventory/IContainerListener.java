// Stand-in for Minecraft's IContainerListener: only the members this mod and the core replacement call.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener
{
	void func_71110_a(Container container, NonNullList<ItemStack> stacks);

	void func_71111_a(Container container, int slotId, ItemStack stack);

	void func_71112_a(Container container, int id, int value);
}
