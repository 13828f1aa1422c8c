// Replaces part of the maker's core library: a mod's creative tab, its icon being the first stack it lists.
package dallelin.core.common;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class MyCreativeTab extends CreativeTabs
{
	/** Kept for the tab's drawing, which the stand-in does not do. */
	private final MyTabType type;

	public MyCreativeTab(String label, MyTabType type)
	{
		super(label);
		this.type = type;
	}

	@Override
	public ItemStack func_78016_d()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		func_78018_a(list);
		return list.isEmpty() ? ItemStack.field_190927_a : list.get(0);
	}

	public static enum MyTabType
	{
		/** A tab with a search bar. */
		SEARCH_L;
	}
}
