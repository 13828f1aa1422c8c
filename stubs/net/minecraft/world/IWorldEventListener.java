// Stand-in for Minecraft's IWorldEventListener: told of block changes, as the server's player tracking and the client's renderer are.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldEventListener
{
	/** The block at pos changed (or asks to be sent again) with the setBlockState flags. */
	void func_184376_a(World world, BlockPos pos, IBlockState oldState, IBlockState newState, int flags);
}
