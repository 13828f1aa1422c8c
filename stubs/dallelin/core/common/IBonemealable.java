// Replaces part of the maker's core library: growth by bone meal, reached through the game's IGrowable path.
package dallelin.core.common;

import java.util.Random;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Bone meal applied to a block implementing this reaches these methods through IGrowable. */
public interface IBonemealable extends IGrowable
{
	/** Whether the block can grow at all; bone meal is used up only when this holds. */
	boolean canGrow(World world, BlockPos pos, IBlockState state, boolean isClient);

	/** Whether this use of bone meal takes effect. */
	boolean canUseBonemeal(World world, Random random, BlockPos pos, IBlockState state);

	void grow(World world, Random random, BlockPos pos, IBlockState state);

	@Override
	default boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) { return canGrow(world, pos, state, isClient); }

	@Override
	default boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) { return canUseBonemeal(world, random, pos, state); }

	@Override
	default void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) { grow(world, random, pos, state); }
}
