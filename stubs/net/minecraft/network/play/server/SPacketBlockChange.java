// Stand-in for Minecraft's SPacketBlockChange: the block state at a position, sent to a client.
package net.minecraft.network.play.server;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SPacketBlockChange implements Packet<Object>
{
	private final BlockPos blockPosition;
	private final IBlockState blockState;

	public SPacketBlockChange(World world, BlockPos pos)
	{
		this.blockPosition = pos;
		this.blockState = world.func_180495_p(pos);
	}
}
