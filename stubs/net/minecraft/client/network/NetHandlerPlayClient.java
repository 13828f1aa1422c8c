// Stand-in for Minecraft's NetHandlerPlayClient: the client's end of the connection, tied to the server end it talks to.
package net.minecraft.client.network;

import net.minecraft.network.NetHandlerPlayServer;

public class NetHandlerPlayClient
{
	/** Stand-in bookkeeping: the server player's connection at the other end, in the same JVM. */
	private final NetHandlerPlayServer serverEnd;

	public NetHandlerPlayClient(NetHandlerPlayServer serverEnd) { this.serverEnd = serverEnd; }

	public NetHandlerPlayServer getServerEnd() { return serverEnd; }

	/** Sends the packet to the server, which handles the ones it knows. */
	public void func_147297_a(net.minecraft.network.Packet<?> packet)
	{
		// Every other packet is dropped; Minecraft's handler sends all packets over the network.
		if (packet instanceof net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock) serverEnd.func_184337_a((net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock) packet);
	}
}
