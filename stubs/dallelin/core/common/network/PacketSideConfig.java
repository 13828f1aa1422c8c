// Replaces part of the maker's core library: the side-config screen's change of which wrapper a tile face shows.
package dallelin.core.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;

/** Sent to the server: face (a block-relative EnumFacing index) of the tile at the position now shows wrapper index (-1 none). */
public class PacketSideConfig extends PacketBase
{
	private BlockPos pos;
	private byte face;
	private byte index;

	public PacketSideConfig() {}

	public PacketSideConfig(BlockPos pos, EnumFacing face, int index)
	{
		this.pos = pos;
		this.face = (byte) face.func_176745_a();
		this.index = (byte) index;
	}

	@Override
	public void toBytes(PacketBuffer buff)
	{
		buff.writeInt(pos.func_177958_n());
		buff.writeInt(pos.func_177956_o());
		buff.writeInt(pos.func_177952_p());
		buff.writeByte(face);
		buff.writeByte(index);
	}

	@Override
	public void fromBytes(PacketBuffer buff)
	{
		pos = new BlockPos(buff.readInt(), buff.readInt(), buff.readInt());
		face = buff.readByte();
		index = buff.readByte();
	}

	@Override
	public void handleClientSide(EntityPlayer player) {}

	/** Applies the change when the tile is sided, the player is within 8 blocks and the index names a wrapper (or none); then saves and syncs the tile. */
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		TileEntity tile = player.field_70170_p.func_175625_s(pos);
		if (!(tile instanceof ISidedWrapper) || face < 0 || face > 5) return;
		if (player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) > 64.0D) return;

		ISidedWrapper.SidedWrapper wrapper = ((ISidedWrapper) tile).getSidedWrapper();
		if (index < -1 || index >= wrapper.getWrapperCount()) return;

		wrapper.setFaceIndex(EnumFacing.func_82600_a(face), index);
		tile.func_70296_d();
		Function.syncTile(tile);
	}

	public static class Handler implements IMessageHandler<PacketSideConfig, IMessage>
	{
		@Override
		public IMessage onMessage(PacketSideConfig message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
