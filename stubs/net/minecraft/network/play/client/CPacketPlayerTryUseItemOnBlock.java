// Stand-in for Minecraft's CPacketPlayerTryUseItemOnBlock: the client asks the server to use the held item on a block.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/**
 * A Packet<Object> with getters only; the game's packet is a Packet<INetHandlerPlayServer> that
 * also serializes itself.
 */
public class CPacketPlayerTryUseItemOnBlock implements Packet<Object>
{
	private final BlockPos position;
	private final EnumFacing placedBlockDirection;
	private final EnumHand hand;
	private final float facingX, facingY, facingZ;

	public CPacketPlayerTryUseItemOnBlock(BlockPos pos, EnumFacing side, EnumHand hand, float hitX, float hitY, float hitZ)
	{
		this.position = pos;
		this.placedBlockDirection = side;
		this.hand = hand;
		this.facingX = hitX;
		this.facingY = hitY;
		this.facingZ = hitZ;
	}

	public BlockPos func_187023_a() { return position; }
	public EnumFacing func_187024_b() { return placedBlockDirection; }
	public EnumHand func_187022_c() { return hand; }
	public float func_187026_d() { return facingX; }
	public float func_187025_e() { return facingY; }
	public float func_187020_f() { return facingZ; }
}
