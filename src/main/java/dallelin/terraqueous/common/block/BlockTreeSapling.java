/*
 * Saplings for the trees, where metadata, drop damage and tree id are all the same number. On
 * random ticks the server grows the tree through GenTrees.growTree when PlantFunctions allows it.
 * Bone meal is always accepted but succeeds with chance 0.45.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.BlockBush;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.core.common.IBonemealable;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.misc.PlantFunctions;
import dallelin.terraqueous.common.worldgen.GenTrees;

/**
 * The saplings of the ten trees (metadata is the tree id). A sapling grows into its tree when the
 * tree's sapling-grow chance says so, or by bone meal.
 */
public class BlockTreeSapling extends BlockBush implements IBonemealable
{
	/**
	 * A box 0.8 high and inset 0.1 on each side.
	 */
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 0.8D, 0.9D);

	public BlockTreeSapling()
	{
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185850_c);
		// Enables random ticks, which drive the growth check below.
		func_149675_a(true);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, PlantAPI.TREEVARIANT); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, TreeType.byID(meta)); }
	@Override public int func_176201_c(IBlockState state) { return PlantAPI.getTreeType(state).getID(); }
	@Override public int func_180651_a(IBlockState state) { return func_176201_c(state); }
	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return AABB; }

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(world, pos, state, rand);
		// The exact state must still be there after the super tick, which may have removed the
		// sapling.
		if (!world.field_72995_K && world.func_180495_p(pos) == state && PlantFunctions.canSaplingGrow(world, pos, PlantAPI.getTreeType(state))) grow(world, rand, pos, state);
	}

	@Override public boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient) { return true; }
	/**
	 * Each use has a 45% chance to grow the tree.
	 */
	@Override public boolean canUseBonemeal(World world, Random random, BlockPos pos, IBlockState state) { return random.nextFloat() < 0.45F; }
	@Override public void grow(World world, Random random, BlockPos pos, IBlockState state) { GenTrees.growTree(world, pos, PlantAPI.getTreeType(state), random); }
}
