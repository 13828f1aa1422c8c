/*
 * Item form of endimium and burnium ore and decorative blocks. They are laid out in metadata pairs
 * three apart (0/1, 3/4, up to 12/13). The burnium blocks from metadata 4 upward act as furnace
 * fuel.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import dallelin.core.common.FuelHelper;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;

public class ItemBlockEarthOre extends ItemBlockMulti implements FuelHelper.IFuel
{
	public ItemBlockEarthOre(Block block)
	{
		super(block, "BlockEarthOre", Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		// Steps by 3 and adds b and b+1, giving 0,1,3,4,6,7,9,10,12,13. Values 2, 5, 8 and 11 are
		// never listed.
		for (byte b = 0; b < 13; b = (byte)(b + 3))
		{
			list.add(new ItemStack(this,1,b));
			list.add(new ItemStack(this,1,b+1));
		}
	}
	
	@Override
	public float getItemsSmeltedPerFuel(ItemStack stack)
	{
		int damage = stack.func_77952_i();
		// Example: 4, 7, 10 and 13 give 150 items per fuel. 1 (burnium ore) and every endimium
		// value give 0.
		return (damage > 3 && (damage % 3) == 1) ? 150F : 0F;
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "earthore/", "endimium_ore", "endimium.ore");
		add(1, "earthore/", "burnium_ore", "burnium.ore");
		add(3, "earthore/", "endimium_block", "endimium.block");
		add(4, "earthore/", "burnium_block", "burnium.block");
		add(6, "earthore/", "endimium_smooth", "endimium.smooth");
		add(7, "earthore/", "burnium_smooth", "burnium.smooth");
		add(9, "earthore/", "endimium_groove", "endimium.groove");
		add(10, "earthore/", "burnium_groove", "burnium.groove");
		add(12, "earthore/", "endimium_rings", "endimium.rings");
		add(13, "earthore/", "burnium_rings", "burnium.rings");
	}
}
