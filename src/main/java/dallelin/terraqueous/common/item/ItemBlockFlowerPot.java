/*
 * Item form of colorable pots: metadata 0 is a small pot named after the vanilla flower pot item,
 * and 1 is a planter. The stack's color tag, defaulting to the index for (10, 5, 4), drives the
 * tooltip and the item tint. placeBlockAt copies that color into the TileEntityFlowerPot it
 * creates. getSubItems lists each size untagged, then once per dye color.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class ItemBlockFlowerPot extends ItemBlockMulti implements IRGB16_Item, IColored
{
	public ItemBlockFlowerPot(Block block)
	{
		super(block, "BlockFlowerPot", Values.nameMapper);
	}

	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		ItemStack small = new ItemStack(this, 1, 0);
		ItemStack large = new ItemStack(this, 1, 1);
		
		list.add(small);
		// Each entry comes from small.func_77946_l() tagged with the dye's name, so small itself
		// stays untagged as the first entry.
		for (EnumDyeColor color : EnumDyeColor.values())
			list.add(RGB16StackHelper.setRGB16(small.func_77946_l(), color.func_176610_l()));
		
		list.add(large);
		for (EnumDyeColor color : EnumDyeColor.values())
			list.add(RGB16StackHelper.setRGB16(large.func_77946_l(), color.func_176610_l()));
	}

	@Override
	public String func_77667_c(ItemStack itemstack)
	{
		// Metadata 0 takes the vanilla item's translation key; every other value appends
		// ".planter" to this item's own key.
		return (itemstack.func_77952_i() == 0) ? Items.field_151162_bE.func_77658_a() : func_77658_a() + ".planter";
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!(super.func_179223_d().func_176196_c(world, pos))) { return false; }
		// The block is set first so the tile entity exists before the color is copied into it.
		if (!(Function.setBlock(world, pos, newState, false))) { return false; }
		
		TileEntity tile = world.func_175625_s(pos);
		if (tile instanceof TileEntityFlowerPot)
		{
			((TileEntityFlowerPot)tile).setRGB16(getRGB16(stack), null);
			Function.syncTile(tile);
			world.func_175685_c(pos, newState.func_177230_c(),true);
			return true;
		}
		
		// Without a TileEntityFlowerPot, the block just set is removed and placement reports
		// failure.
		Function.removeBlock(world, pos, false);
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(Data data, int colorIndex)
	{
		if (!data.stack.func_190926_b())
			return RGB16Helper.getColor(getRGB16(data.stack));
		// Empty stacks use the same default index as getRGB16, so the tint matches an untagged
		// pot.
		return RGB16Helper.getColor(RGB16Helper.getIndexFor(10, 5, 4));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag advanced)
	{
		// Every stack gets a color line, including untagged ones, which show the default color.
		tooltip.add(RGB16Helper.getTooltip(getRGB16(stack)));
	}
	
	@Override
	public short getRGB16(ItemStack stack)
	{
		return RGB16StackHelper.readColorTag(stack, RGB16Helper.getIndexFor(10, 5, 4));
	}

	@Override
	public boolean setRGB16(ItemStack stack, short rgb16)
	{
		return RGB16StackHelper.writeColorTags(stack, rgb16);
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "planter/", "flowerpot", "pot");
		add(1, "planter/", "planterpot", "planter");
	}
}
