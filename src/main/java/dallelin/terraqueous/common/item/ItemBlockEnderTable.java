/*
 * Item form of a single-variant block: metadata 0 is the only creative entry and the only named
 * value, and its texture name has no folder prefix.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;

public class ItemBlockEnderTable extends ItemBlockMulti
{
	public ItemBlockEnderTable(Block block)
	{
		super(block, "BlockEnderTable", Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this,1,0));
	}
	
	@Override
	protected void addToNameMap()
	{
		add(0, "", "endertable", "table");
	}
}
