/*
 * Provides a cloud block type built on BlockTypeBase, with block states that carry both the
 * inherited VARIANT property and CloudAPI.VARIANT. Metadata bytes become cloud types through
 * CloudAPI.CloudType.byID. The two getParticleStateId methods take their ids from the matching
 * state of the shared Values.blockClouds block whenever that block exists. Collision,
 * neighbour-change, foliage, walking, contact and falling hooks are all handed to CloudPresets, so
 * cloud behaviour is decided there and not in this class.
 */
package dallelin.terraqueous.common.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.api.cloud.CloudPresets;

public class BlockTypeCloud extends BlockTypeBase
{
	public BlockTypeCloud()
	{
		super(CloudAPI.materialCloud);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(CloudAPI.soundTypeCloud);
		func_149711_c(0.7F);
		func_149752_b(0.5F);
		setHarvestLevel("shovel", 0);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		// CloudAPI.VARIANT must be listed here, because getBlockType sets it on states of this
		// block.
		return new BlockStateContainer(this, new IProperty[] { VARIANT, CloudAPI.VARIANT });
	}

	@Override
	public IBlockState getBlockType(IBlockState state, byte meta)
	{
		// The byte goes straight to CloudType.byID, so the accepted range and the handling of
		// unknown ids are decided there.
		return state.func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.byID(meta));
	}

	@Override
	protected int getParticleStateId(IBlockState state)
	{
		// If Values.blockClouds is null, the id of this block's own state is returned. Otherwise
		// the cloud type is copied onto the default state of Values.blockClouds.
		if (Values.blockClouds != null) state = Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, CloudAPI.getCloudType(state));
		return Block.func_176210_f(state);
	}

	@Override
	protected int getParticleStateId(int type)
	{
		if (Values.blockClouds != null) return Block.func_176210_f(Values.blockClouds.func_176223_P().func_177226_a(CloudAPI.VARIANT, CloudAPI.CloudType.byID(type)));
		// -1 is returned when Values.blockClouds is absent, since there is then no state to build
		// from.
		return -1;
	}

	@Override
	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> list, Entity entity, boolean actualState)
	{
		// When CloudPresets declines, nothing is added to the list, so this block gives the entity
		// no box.
		if (CloudPresets.shouldAddCollisionBoxToList(state, world, pos, entity)) super.func_185477_a(state, world, pos, entityBox, list, entity, actualState);
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos)
	{
		// CloudPresets sees the change before the superclass handler runs.
		CloudPresets.onNeighborBlockChange(state, world, pos);
		super.func_189540_a(state, world, pos, neighborBlock, fromPos);
	}

	@Override
	public boolean isFoliage(IBlockAccess world, BlockPos pos)
	{
		return CloudPresets.isFoliage();
	}

	@Override
	public void func_176199_a(World world, BlockPos pos, Entity entity)
	{
		CloudPresets.onEntityWalking(world, pos, entity);
	}

	@Override
	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity)
	{
		CloudPresets.onEntityCollidedWithBlock(state, world, pos, entity);
	}

	@Override
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDist)
	{
		CloudPresets.onFallenUpon(world, pos, entity);
	}
}
