// Replaces part of the maker's core library: the base of every packet, written to and read from a PacketBuffer.
package dallelin.core.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/** A packet knows how to write and read itself, and what to do when it arrives on either side. */
public abstract class PacketBase implements IMessage
{
	public abstract void toBytes(PacketBuffer buff);

	public abstract void fromBytes(PacketBuffer buff);

	/** Runs on the client when the packet arrives there; player is the client's player. */
	public abstract void handleClientSide(EntityPlayer player);

	/** Runs on the server when the packet arrives there; player is the player who sent it. */
	public abstract void handleServerSide(EntityPlayer player);

	@Override
	public void toBytes(ByteBuf buf) { toBytes(buf instanceof PacketBuffer ? (PacketBuffer) buf : new PacketBuffer(buf)); }

	@Override
	public void fromBytes(ByteBuf buf) { fromBytes(buf instanceof PacketBuffer ? (PacketBuffer) buf : new PacketBuffer(buf)); }

	/** Writes the string as UTF-8 after its length. */
	protected void writeString(PacketBuffer buff, String string) { buff.func_180714_a(string); }

	protected String readString(PacketBuffer buff) { return buff.func_150789_c(32767); }
}
