// Stand-in for CraftTweaker's API: converts between script item stacks and the game's.
package crafttweaker.api.minecraft;

import crafttweaker.api.item.IItemStack;
import crafttweaker.mc1120.item.MCItemStack;

import net.minecraft.item.ItemStack;

public class CraftTweakerMC
{
	public static ItemStack getItemStack(IItemStack item)
	{
		if (item == null || !(item.getInternal() instanceof ItemStack)) return ItemStack.field_190927_a;
		return (ItemStack) item.getInternal();
	}

	public static IItemStack getIItemStack(ItemStack item)
	{
		return item == null || item.func_190926_b() ? null : new MCItemStack(item);
	}
}
