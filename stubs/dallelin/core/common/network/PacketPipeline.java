// Replaces part of the maker's core library: a mod's packet channel, with the packets it registers.
package dallelin.core.common.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A subclass lists its packets in registerPackets; initialise opens the channel and registers them, numbered in
 * that order. The core's own channel is opened along with the first mod channel.
 */
public abstract class PacketPipeline
{
	/** The side a packet is handled on. */
	public enum PacketSide
	{
		SERVER, CLIENT;
	}

	private SimpleNetworkWrapper channel;
	private int nextId;

	public abstract void registerPackets();

	public void initialise(String channelName)
	{
		channel = NetworkRegistry.INSTANCE.newSimpleChannel(channelName);
		nextId = 0;
		registerPackets();
		CoreNetwork.open();
	}

	public <REQ extends PacketBase> void registerPacket(Class<REQ> packetClass, Class<? extends IMessageHandler<REQ, IMessage>> handlerClass, PacketSide side)
	{
		channel.registerMessage(handlerClass, packetClass, nextId++, side == PacketSide.SERVER ? Side.SERVER : Side.CLIENT);
	}

	public void sendPacketToServer(PacketBase packet) { channel.sendToServer(packet); }

	public void sendPacketToList(PacketBase packet, List<EntityPlayerMP> players)
	{
		for (EntityPlayerMP player : players) channel.sendTo(packet, player);
	}

	public void sendPacketToPlayer(PacketBase packet, EntityPlayerMP player) { channel.sendTo(packet, player); }

	/** Runs the packet's handler for the side it arrived on: on the server with the sender, on the client with the client's player. */
	public static void onMessage(PacketBase packet, MessageContext ctx)
	{
		if (ctx.side == Side.SERVER) packet.handleServerSide(ctx.getServerHandler().field_147369_b);
		else packet.handleClientSide(Minecraft.func_71410_x().field_71439_g);
	}
}
