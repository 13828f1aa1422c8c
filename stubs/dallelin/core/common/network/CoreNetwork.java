// Replaces part of the maker's core library: the core's own packet channel, opened along with the first mod channel.
package dallelin.core.common.network;

public class CoreNetwork extends PacketPipeline
{
	private static CoreNetwork instance;

	@Override
	public void registerPackets()
	{
		registerPacket(PacketSideConfig.class, PacketSideConfig.Handler.class, PacketSide.SERVER);
	}

	static void open()
	{
		if (instance != null) return;
		instance = new CoreNetwork();
		instance.initialise("dallelincore");
	}

	public static void sendToServer(PacketBase packet)
	{
		open();
		instance.sendPacketToServer(packet);
	}
}
