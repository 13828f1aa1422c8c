/*
 * Item form of small ground decorations with eight variants. Each can only be placed on the upward
 * face of a block whose top is solid; otherwise placement returns false before the superclass
 * runs. Metadata 0 to 3 and 7 carry a creative-only tooltip line.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.Localization;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;

public class ItemBlockDoodad extends ItemBlockMulti
{
	public ItemBlockDoodad(Block block)
	{
		super(block, "BlockDoodad", Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		for (byte b = 0; b < 8; ++b)
			list.add(new ItemStack(this, 1, b));
	}
	
	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		// Both checks must pass: the clicked face must be UP, and the block below pos must have a
		// solid top. The false argument is the default Forge returns when the block below cannot
		// be checked.
		return (side != EnumFacing.UP || !world.isSideSolid(pos.func_177977_b(), EnumFacing.UP, false)) ? false :
				super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag advanced)
	{
		int metadata = stack.func_77952_i();
		// Example: metadata 2 (bone) gets the line, metadata 5 (burnium) does not.
		if (metadata < 4 || metadata == 7) { tooltip.add(Localization.get("info.dallelin.creativeolny.txt")); }
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "doodads/", "branch", "stick");
		add(1, "doodads/", "stone", "stone");
		add(2, "doodads/", "bone", "bone");
		add(3, "doodads/", "sandstone", "sandstone");
		add(4, "doodads/", "endimium", "endimium");
		add(5, "doodads/", "burnium", "burnium");
		add(6, "doodads/", "glassshards", "glassshards");
		add(7, "doodads/", "redsandstone", "redsandstone");
	}
}
