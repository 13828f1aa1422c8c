/*
 * Item form of decorative cloud blocks. placeBlockAt checks the block's own placement rule and
 * CloudPresets.canPlaceAt, then sets the block. For metadata above 3 it gives the new tile entity
 * the placer's facing and syncs it before notifying neighbours. func_77647_b folds damage 0 to 2
 * into 1, matching the column name shared by entries 0 to 2.
 */
package dallelin.terraqueous.common.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudPresets;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyBase;

public class ItemBlockCloudFancy extends ItemBlockMultiCloudBase
{
	public ItemBlockCloudFancy(Block block)
	{
		super(block, "BlockCloudFancy", Values.nameMapper);
	}
	
	@Override
	public void getSubItems(NonNullList<ItemStack> list)
	{
		list.add(new ItemStack(this,1,1));
		list.add(new ItemStack(this,1,3));
		list.add(new ItemStack(this,1,4));
		list.add(new ItemStack(this,1,5));
	}
	
	@Override
	public int func_77647_b(int damage)
	{
		// Example: damage 2 returns 1 and damage 4 returns 4; negative values pass through
		// unchanged.
		return (damage >= 0 && damage <= 2) ? 1 : damage;
	}

	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if (!(super.func_179223_d().func_176196_c(world, pos))) { return false; }
		
		if (!(CloudPresets.canPlaceAt(world, pos))) { return false; }
		if (!(Function.setBlock(world, pos, newState, false))) { return false; }
		
		int metadata = stack.func_77952_i();
		// Metadata 4 and 5 (arch and edge) take a facing. If their tile entity is missing or of
		// another type, the block just placed is removed, so no block stays behind without a
		// facing.
		if (metadata > 3)
		{
			TileEntity tile = world.func_175625_s(pos);
			if (!(tile instanceof TileEntityTypeFancyBase))
			{
				Function.removeBlock(world, pos, false);
				return false;
			}
			
			((TileEntityTypeFancyBase)tile).setFacing(player.func_174811_aO());
			Function.syncTile(tile);
		}
		
		// Neighbours are notified only after the tile has its facing and has been synced.
		world.func_175685_c(pos, newState.func_177230_c(),true);
		return true;
	}
	
	@Override
	protected void addToNameMap()
	{
		// Entries 0 to 2 share the column name, but getSubItems only offers 1.
		add(0, "clouds/", "column", "column");
		add(1, "clouds/", "column", "column");
		add(2, "clouds/", "column", "column");
		add(3, "clouds/", "capital_block", "capital");
		add(4, "clouds/", "cloud_arch", "arch");
		add(5, "clouds/", "cloud_edge", "edge");
	}
}
