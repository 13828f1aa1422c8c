/*
 * Grows a tree in two phases. growTree picks a height by tree type and checks every trunk position
 * with canReplace before it changes anything, then writes the trunk and hands the top position to
 * one crown builder. Both crown builders go through place, which skips any block canReplace
 * refuses, so a crowded crown is thinned rather than failing. growTree never reads treesActive.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.block.BlockTreeFoliage;
import dallelin.terraqueous.common.block.BlockTreeTrunk;

/**
 * Builds the trees that saplings grow into: round-crowned fruit trees, and the coconut and banana
 * palms with a cross of leaves around the top of the trunk.
 */
public class GenTrees
{
	/** True only when the configuration adds trees and every tree block (planks too) is registered. */
	public static boolean treesActive = false;

	/** Sets treesActive from the configuration and the registered blocks (after the object holders are filled). */
	public static void updateActive()
	{
		// One null among these ten fields keeps trees off, even with addTrees on.
		treesActive = Configuration.BLOCKS.addTrees && Values.blockPlanks != null && Values.blockSapling != null && Values.blockTreeTrunk1 != null && Values.blockTreeTrunk2 != null
			&& Values.blockTreeFoliage1 != null && Values.blockTreeFoliage2 != null && Values.blockTreeFoliage3 != null && Values.blockTreeFoliage4 != null && Values.blockTreeFoliageCB != null;
	}

	/**
	 * Grows the tree on the sapling at pos. Returns false, leaving the sapling, when a tree block is
	 * missing or the trunk has no room.
	 */
	public static boolean growTree(World world, BlockPos pos, TreeType tree, Random rand)
	{
		IBlockState trunk = BlockTreeTrunk.getState(tree);
		IBlockState leaves = BlockTreeFoliage.getNaturalState(tree);
		// nextInt(n) gives 0 to n-1, so coconut is 6 to 8 tall, banana 3 to 4, and every other
		// type 4 to 6.
		int height = tree == TreeType.COCONUT ? 6 + rand.nextInt(3) : tree == TreeType.BANANA ? 3 + rand.nextInt(2) : 4 + rand.nextInt(3);
		// Both states are checked before any block changes, so an unknown type leaves the world as
		// it was. The limit counts one block past the trunk: a func_177956_o value of 250 with
		// height 5 gives 256, and the tree is refused.
		if (trunk == null || leaves == null || pos.func_177956_o() + height + 1 >= 256) return false;

		// Offset 0 is skipped because it holds the sapling, which the trunk loop overwrites; one
		// blocked position aborts with nothing placed.
		for (int y = 1; y <= height; y++)
			if (!canReplace(world, pos.func_177981_b(y))) return false;

		// The trunk fills offsets 0 to height-1, and offset height, checked above, is left for the
		// crown.
		for (int y = 0; y < height; y++)
			world.func_175656_a(pos.func_177981_b(y), trunk);

		BlockPos top = pos.func_177981_b(height);
		// Coconut gets arms of 2 at the top and 3 beside the trunk's top block; banana gets 1 and
		// 2.
		if (tree == TreeType.COCONUT) palmCrown(world, top, leaves, 2, 3);
		else if (tree == TreeType.BANANA) palmCrown(world, top, leaves, 1, 2);
		else roundCrown(world, top, leaves, rand);
		return true;
	}

	/** A leaf on top of the trunk with arms of 'upper' leaves, and arms of 'lower' leaves around the trunk's top block. */
	private static void palmCrown(World world, BlockPos top, IBlockState leaves, int upper, int lower)
	{
		place(world, top, leaves);
		// i from 0 to 3 gives one arm for each facing func_176731_b returns, which makes the
		// cross.
		for (int i = 0; i < 4; i++)
		{
			EnumFacing facing = EnumFacing.func_176731_b(i);
			for (int n = 1; n <= upper; n++) place(world, top.func_177967_a(facing, n), leaves);
			for (int n = 1; n <= lower; n++) place(world, top.func_177977_b().func_177967_a(facing, n), leaves);
		}
	}

	/** Two layers of radius 2 under two of radius 1, the top layer at 'top'; corners left out at random, always on top. */
	private static void roundCrown(World world, BlockPos top, IBlockState leaves, Random rand)
	{
		for (int layer = -3; layer <= 0; layer++)
		{
			// Layers -3 and -2 are 5 by 5, and layers -1 and 0 are 3 by 3.
			int radius = layer < -1 ? 2 : 1;
			for (int x = -radius; x <= radius; x++)
				for (int z = -radius; z <= radius; z++)
				{
					// A corner is where both offsets equal the radius. Layer 0 skips all four,
					// leaving a plus of 5 leaves, and lower layers drop each corner on a coin
					// flip; the || short-circuits, so layer 0 draws no random numbers.
					if (Math.abs(x) == radius && Math.abs(z) == radius && (layer == 0 || rand.nextInt(2) == 0)) continue;
					place(world, top.func_177982_a(x, layer, z), leaves);
				}
		}
	}

	private static void place(World world, BlockPos pos, IBlockState leaves)
	{
		if (canReplace(world, pos)) world.func_175656_a(pos, leaves);
	}

	/** Air, leaves and replaceable plants give way to a tree. */
	private static boolean canReplace(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Leaves count as replaceable, so a trunk may grow through another tree's crown and crowns
		// may overlap.
		return state.func_177230_c().isAir(state, world, pos) || state.func_177230_c().isLeaves(state, world, pos) || state.func_177230_c().isReplaceable(world, pos);
	}
}
