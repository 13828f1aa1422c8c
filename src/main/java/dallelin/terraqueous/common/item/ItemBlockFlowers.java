/*
 * Item form shared by the single and cluster flower blocks. The constructor and addToNameMap
 * choose "Single" or "Cluster" from the block's name, and the 16 variants follow the 16 dye
 * colors. Display names drop the variant word, and clusters get an extra group word.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import dallelin.core.client.Localization;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;

public class ItemBlockFlowers extends ItemBlockMulti
{
	public ItemBlockFlowers(Block block)
	{
		super(block, "BlockFlower" + (block.func_149739_a().toLowerCase().contains("single") ? "Single" : "Cluster"),Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		for (byte b = 0; b < 16; ++b)
			list.add(new ItemStack(this, 1, b));
	}
	
	@Override
	public String func_77667_c(ItemStack stack)
	{
		String name = super.func_77667_c(stack);
		// Names ending in "unused" keep their variant word.
		return (name.endsWith("unused")) ? name : name.replace("single", "").replace("cluster", "");
	}

	@Override
	public String func_77653_i(ItemStack stack)
	{
		String name = Localization.get(func_77667_c(stack) + ".name");
		if (field_150939_a == Values.blockFlowerSingle) { return name; }
		
		// "cluster" in this item's key becomes ".", so the lookup is that key followed by
		// "group.name".
		String cluster = func_77658_a().replaceAll("cluster", ".");
		return name + " " + Localization.get(cluster + "group.name");
	}

	@Override
	protected void addToNameMap()
	{
		String type = (nameId.toLowerCase().contains("single")) ? "Single" : "Cluster";
	    for (byte b = 0; b < 16; ++b)
	    {
	    	// Dye metadata b supplies the color's name, which is used for both the texture and the
	    	// key.
	    	String color = EnumDyeColor.func_176766_a(b).func_176762_d();
	    	add(b, "flowers/", color + "_" + type, color);
	    }
	}
}
