// Stand-in for FML's SimpleNetworkWrapper: hands each message to the other side's handler in the same JVM.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message goes out as bytes (toBytes) and arrives as a new instance read from them (fromBytes), as over a real
 * connection. The server end of the client's connection is the sending player's; a message to a player reaches the
 * client only when that client is connected as that player. With no client or no connection the message is lost.
 */
public class SimpleNetworkWrapper
{
	private final String channelName;
	private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>> handlers = new EnumMap<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>>(Side.class);

	public SimpleNetworkWrapper(String channelName)
	{
		this.channelName = channelName;
		handlers.put(Side.CLIENT, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
		handlers.put(Side.SERVER, new HashMap<Class<? extends IMessage>, IMessageHandler<IMessage, IMessage>>());
	}

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		try { registerMessage(messageHandler.newInstance(), requestMessageType, discriminator, side); }
		catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side)
	{
		// The discriminator is ignored and handlers are keyed by message class, so a second
		// registration of a class on one side replaces the first; FML writes the discriminator
		// into each packet.
		handlers.get(side).put(requestMessageType, (IMessageHandler<IMessage, IMessage>) messageHandler);
	}

	public void sendToServer(IMessage message)
	{
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayerSP player = client == null ? null : client.field_71439_g;
		if (player == null || player.field_71174_a == null || player.field_71174_a.getServerEnd() == null) return;

		NetHandlerPlayServer server = player.field_71174_a.getServerEnd();
		// The server handler runs at once on the sender's thread, before sendToServer returns,
		// whereas FML runs handlers on the network thread.
		IMessage reply = deliver(message, Side.SERVER, new MessageContext(server));
		if (reply != null) sendTo(reply, server.field_147369_b);
	}

	public void sendTo(IMessage message, EntityPlayerMP player)
	{
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayerSP clientPlayer = client == null ? null : client.field_71439_g;
		if (clientPlayer == null || clientPlayer.field_71174_a == null || clientPlayer.field_71174_a.getServerEnd() != player.field_71135_a) return;

		NetHandlerPlayClient connection = clientPlayer.field_71174_a;
		IMessage reply = deliver(message, Side.CLIENT, new MessageContext(connection));
		if (reply != null) sendToServer(reply);
	}

	private IMessage deliver(IMessage message, Side side, MessageContext ctx)
	{
		IMessageHandler<IMessage, IMessage> handler = handlers.get(side).get(message.getClass());
		if (handler == null) throw new IllegalStateException("Channel " + channelName + " has no " + side + " handler for " + message.getClass().getName());

		ByteBuf bytes = Unpooled.buffer();
		message.toBytes(bytes);
		IMessage received;
		try { received = message.getClass().newInstance(); }
		catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
		received.fromBytes(bytes);
		return handler.onMessage(received, ctx);
	}
}
