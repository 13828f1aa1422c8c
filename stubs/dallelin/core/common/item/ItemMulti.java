// Replaces part of the maker's core library: an item whose metadata values have their own names and models.
package dallelin.core.common.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class ItemMulti extends Item
{
	/** The key of this item in the name map. */
	protected String nameId;
	protected final NameMapper nameMapper;

	public ItemMulti(String nameId, NameMapper nameMapper)
	{
		this.nameId = nameId;
		this.nameMapper = nameMapper;
		func_77627_a(true);
		func_77656_e(0);
		addToNameMap();
	}

	/** Puts this item's metadata values into the name map, through add. */
	protected abstract void addToNameMap();

	/** Names metadata meta of this item: its model is folder+model, its name ends in "." + suffix. */
	protected void add(int meta, String folder, String model, String suffix)
	{
		nameMapper.add(nameId, meta, folder, model, suffix);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return func_77658_a() + nameMapper.getUnlocalizedNameFor(nameId, stack.func_77960_j());
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if (func_194125_a(tab)) getSubItems(items);
	}

	/** The creative listing: every metadata value in the name map, unless a subclass lists its own. */
	public void getSubItems(NonNullList<ItemStack> list)
	{
		for (int meta : nameMapper.getAllDataFor(nameId).keySet()) list.add(new ItemStack(this, 1, meta));
	}
}
