/*
 * Item form of 16 hay variants (blocks, piles, thresh and drying stages), tinted through BlockHay.
 * func_179222_a restricts metadata 5 and above to the top of a solid block, and from 6 up also
 * requires a positive HayHelper tick rate. placeBlockAt then schedules the first block tick after
 * that many ticks. Metadata 0 to 4 use the normal placement check.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.IColored;
import dallelin.core.common.item.ItemBlockMulti;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockHay;
import dallelin.terraqueous.common.misc.HayHelper;

public class ItemBlockHay extends ItemBlockMulti implements IColored
{
	public ItemBlockHay(Block block)
	{
		super(block, "BlockHay", Values.nameMapper);
	}

	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		for (byte metadata = 0; metadata < 16; ++metadata)
			list.add(new ItemStack(this, 1, metadata));
	}

	@Override
	public boolean func_179222_a(World world, BlockPos pos, EnumFacing side, EntityPlayer player, ItemStack stack)
	{
		int dmg = stack.func_77952_i();
		if (dmg > 4)
		{
			// Loose and drying hay go only on the upward face of a solid block; any other side
			// returns false.
			if (side == EnumFacing.UP && world.isSideSolid(pos, EnumFacing.UP))
			{
				if (dmg < 6)
					return true;
				
				// Damage 6 to 15 need a positive tick rate; a rate of 0 or less refuses placement.
				// The first drying tick is scheduled when the hay is placed.
				int tickrate = HayHelper.getTickRate(world, pos);
				if (tickrate > 0)
				{
					return true;
				}
			}
			
			return false;
		}
		
		return super.func_179222_a(world, pos, side, player, stack);
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState)) return false;
		// The rate is read one block below the placed position.
		int tickrate = HayHelper.getTickRate(world, pos.func_177977_b());
		// Metadata 5 passes placement but gets no scheduled tick; only 6 and up are scheduled.
		if (stack.func_77952_i() > 5 && tickrate > 0) world.func_175684_a(pos, field_150939_a, tickrate);
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(IColored.Data data, int colorIndex)
	{
		if (!data.stack.func_190926_b())
		{
			// The stack value is turned into a block state so BlockHay's state-based color is
			// reused; any other block leaves the item white.
			IBlockState state = field_150939_a.func_176203_a(data.stack.func_77960_j());
			if (field_150939_a instanceof BlockHay)
				return ((BlockHay)field_150939_a).getRenderColor(state);
		}
		
		return 0x00FFFFFF;
	}

	@Override
	protected void addToNameMap()
	{
		add(0, "hay/", "hay_block", "block");
		add(1, "hay/", "lg_haypile", "pile.large");
		add(2, "hay/", "haypile", "pile");
		add(3, "hay/", "sm_haypile", "pile.small");
		add(4, "hay/", "thresh", "thresh");
		add(5, "hay/", "drying", "loosehay");
		for (byte b = 6; b < 15; ++b)
			add(b, "hay/", "drying", "drying" + (15 - b) + "0");
		add(15, "hay/", "drying", "loosegrass");
	}
}
