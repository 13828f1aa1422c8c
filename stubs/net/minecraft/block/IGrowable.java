// Stand-in for Minecraft's IGrowable: blocks that bone meal makes grow.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IGrowable
{
	/** Whether the block can grow; bone meal is used up only then. */
	boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient);

	/** Whether this use of bone meal takes effect. */
	boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state);

	void func_176474_b(World world, Random random, BlockPos pos, IBlockState state);
}
