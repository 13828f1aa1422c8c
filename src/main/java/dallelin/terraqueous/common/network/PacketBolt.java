/*
 * Carries a colored bolt between two points to the client, which turns it into an FXBolt effect in
 * the player's world. The sender builds it from start, end and color. The receiver decodes into an
 * instance made by the no-argument constructor, and then handleClientSide runs; the server side
 * does nothing.
 */
package dallelin.terraqueous.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;
import dallelin.terraqueous.client.fx.FXBolt;

public class PacketBolt extends PacketBase
{
	private Vec3d vStart, vEnd;
	private int color;

	public PacketBolt() {}

	public PacketBolt(Vec3d start, Vec3d end, int color)
	{
		this.vStart = start;
		this.vEnd = end;
		this.color = color;
	}

	/**
	 * Writes 52 bytes: start x, y and z and end x, y and z as six doubles, then the color int.
	 * fromBytes reads them back in exactly this order, so both must change together. Both vectors
	 * must be set, so only the three-argument constructor suits sending.
	 */
	@Override
	public void toBytes(PacketBuffer buff)
	{
		buff.writeDouble(this.vStart.field_72450_a);
		buff.writeDouble(this.vStart.field_72448_b);
		buff.writeDouble(this.vStart.field_72449_c);

		buff.writeDouble(this.vEnd.field_72450_a);
		buff.writeDouble(this.vEnd.field_72448_b);
		buff.writeDouble(this.vEnd.field_72449_c);

		buff.writeInt(this.color);
	}

	@Override
	public void fromBytes(PacketBuffer buff)
	{
		this.vStart = new Vec3d(buff.readDouble(), buff.readDouble(), buff.readDouble());
		this.vEnd = new Vec3d(buff.readDouble(), buff.readDouble(), buff.readDouble());
		this.color = buff.readInt();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide(EntityPlayer player) { FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(new FXBolt(player.func_130014_f_(), this.vStart, this.vEnd, this.color)); }

	@Override
	public void handleServerSide(EntityPlayer player) {}

	public static class Handler implements IMessageHandler<PacketBolt, IMessage>
	{
		@Override
		public IMessage onMessage(PacketBolt message, MessageContext ctx)
		{
			PacketPipeline.onMessage(message, ctx);
			return null;
		}
	}
}
