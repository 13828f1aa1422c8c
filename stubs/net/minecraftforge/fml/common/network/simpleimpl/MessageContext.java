// Stand-in for FML's MessageContext: the side a message arrived on and the connection it came through.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext
{
	public final Side side;
	private final Object netHandler;

	public MessageContext(NetHandlerPlayServer handler) { this.netHandler = handler; this.side = Side.SERVER; }

	public MessageContext(NetHandlerPlayClient handler) { this.netHandler = handler; this.side = Side.CLIENT; }

	public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
