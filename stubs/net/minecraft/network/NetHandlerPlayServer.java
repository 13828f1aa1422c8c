// Stand-in for Minecraft's NetHandlerPlayServer: a server player's end of the connection.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer
{
	public EntityPlayerMP field_147369_b;

	/** Packets sent to the player's client, oldest first: the stand-in keeps them for the host to read. */
	public final java.util.List<Packet<?>> sentPackets = new java.util.ArrayList<Packet<?>>();

	public NetHandlerPlayServer(EntityPlayerMP player)
	{
		this.field_147369_b = player;
		player.field_71135_a = this;
	}

	public void func_147359_a(Packet<?> packet) { sentPackets.add(packet); }

	/** The client used the held item on a block within reach: the server does the same. */
	public void func_184337_a(net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock packet)
	{
		net.minecraft.util.math.BlockPos pos = packet.func_187023_a();
		// Only this distance check runs here, while Minecraft also checks build height, spawn
		// protection and the world border, then resends the blocks to the client.
		if (field_147369_b.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) >= 64.0D) return;
		net.minecraft.item.ItemStack stack = field_147369_b.func_184586_b(packet.func_187022_c());
		field_147369_b.field_71134_c.func_187251_a(field_147369_b, field_147369_b.field_70170_p, stack, packet.func_187022_c(), pos, packet.func_187024_b(), packet.func_187026_d(), packet.func_187025_e(), packet.func_187020_f());
	}
}
