/*
 * Item form of the basic cloud blocks, with six variants. Metadata 8 to 10 reuse the names and
 * textures of 0 to 2 and are the only ones given the kickable tooltip line; placement is left to
 * ItemBlockMultiCloudBase.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.terraqueous.Values;

public class ItemBlockClouds extends ItemBlockMultiCloudBase
{
	public ItemBlockClouds(Block block)
	{
		super(block, "BlockClouds", Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this,1,0));
		list.add(new ItemStack(this,1,1));
		list.add(new ItemStack(this,1,2));
		list.add(new ItemStack(this,1,8));
		list.add(new ItemStack(this,1,9));
		list.add(new ItemStack(this,1,10));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag advanced)
	{
		int itemDmg = stack.func_77952_i();
		// Values 8 and up get the kickable line; 0 to 2 show no tooltip at all.
		if (itemDmg > 7) { tooltip.add(Localization.get("info.terraqueous.kickable.txt")); }
	}
	
	@Override
	protected void addToNameMap()
	{
		add(0, "clouds/", "light_block", "light");
		add(1, "clouds/", "dense_block", "dense");
		add(2, "clouds/", "storm_block", "storm");
		// Same texture and key as 0 to 2. Only the metadata, and through it the tooltip, tells
		// these variants apart.
		add(8, "clouds/", "light_block", "light");
		add(9, "clouds/", "dense_block", "dense");
		add(10, "clouds/", "storm_block", "storm");
	}
}
