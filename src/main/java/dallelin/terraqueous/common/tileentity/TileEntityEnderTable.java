/*
 * Behaves as an enchantment table that opens its own container and reports its own GUI id. When
 * the block state changes, it keeps its tile unless the new state would need another kind of tile.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEnchantmentTable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.common.inventory.ContainerEnderTable;

public class TileEntityEnderTable extends TileEntityEnchantmentTable
{
	public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
	{
		return new ContainerEnderTable(playerInventory, func_145831_w(), func_174877_v());
	}

	public String func_174875_k()
	{
		return "terraqueous:ender_table";
	}

	@Override
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		// Throwaway tiles are made for both states just to compare their classes. The tile is kept
		// only for the same block, the same tile presence and the same non-null class.
		if (oldState.func_177230_c() == newState.func_177230_c() && oldState.func_177230_c().hasTileEntity(oldState) == newState.func_177230_c().hasTileEntity(newState))
		{
			TileEntity oldTile = oldState.func_177230_c().createTileEntity(world, oldState);
			TileEntity newTile = newState.func_177230_c().createTileEntity(world, newState);
			return oldTile == null || newTile == null || oldTile.getClass() != newTile.getClass();
		}

		return true;
	}
}
