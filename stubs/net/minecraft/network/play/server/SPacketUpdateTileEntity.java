// Stand-in for Minecraft's SPacketUpdateTileEntity: a tile entity's update sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Not a Packet here, unlike Minecraft's, which implements it.
 */
public class SPacketUpdateTileEntity
{
	private final BlockPos blockPos;
	private final int tileEntityType;
	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos pos, int tileEntityType, NBTTagCompound nbt)
	{
		this.blockPos = pos;
		this.tileEntityType = tileEntityType;
		this.nbt = nbt;
	}

	public BlockPos func_179823_a() { return blockPos; }

	public int func_148853_f() { return tileEntityType; }

	public NBTTagCompound func_148857_g() { return nbt; }
}
