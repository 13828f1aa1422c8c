/*
 * Gives every cloud block one shared set of behaviour by passing placement, neighbour changes,
 * walking, collision, falling and collision-box collection to the static helpers of CloudPresets,
 * which in turn ask CloudAPI who may stand on a cloud. The class keeps no state of its own. Cloud
 * blocks therefore differ only by the material passed in, which CloudAPI.isCloud compares against
 * materialCloud.
 */
package dallelin.terraqueous.api.cloud;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The base of the cloud blocks: not opaque, and with the shared cloud behaviour of CloudPresets.
 */
public class BlockCloudBase extends Block
{
	public BlockCloudBase(Material material)
	{
		super(material);
	}

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }

	@Override
	public boolean func_176196_c(World world, BlockPos pos) { return CloudPresets.canPlaceAt(world, pos); }

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos)
	{
		// The neighbour block and its position are dropped, because the preset looks at all six
		// sides whichever one changed.
		CloudPresets.onNeighborBlockChange(state, world, pos);
	}

	@Override
	public boolean isFoliage(IBlockAccess world, BlockPos pos) { return CloudPresets.isFoliage(); }

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity) { CloudPresets.onEntityWalking(world, pos, entity); }

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) { CloudPresets.onEntityCollidedWithBlock(state, world, pos, entity); }

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { CloudPresets.onFallenUpon(world, pos, entity); }

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB mask, List<AxisAlignedBB> list, Entity entity, boolean actualState)
	{
		// The parent's boxes are added only for entities that CloudPresets lets stand on clouds.
		// For every other entity, and for a null entity, the list is left as it was, so they pass
		// through the block.
		if (CloudPresets.shouldAddCollisionBoxToList(state, world, pos, entity)) super.func_185477_a(state, world, pos, mask, list, entity, actualState);
	}
}
