/*
 * Sets up one packet pipeline for the mod and routes all sending through it. registerPackets pairs
 * each packet class with its Handler and a PacketSide. In every case the PacketSide matches the
 * side whose handle method has a body; for example, PacketBolt draws an effect on the client and
 * is registered as CLIENT. The static helpers all forward to the one INSTANCE, which initialise
 * names "Terraqueous".
 */
package dallelin.terraqueous.common.network;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE = new NetworkHandler();

	@Override
	public void registerPackets()
	{
		registerPacket(PacketColorizer.class, PacketColorizer.Handler.class, PacketSide.SERVER);
		registerPacket(PacketBolt.class, PacketBolt.Handler.class, PacketSide.CLIENT);
		registerPacket(PacketJeiCraftBench.class, PacketJeiCraftBench.Handler.class, PacketSide.SERVER);
		registerPacket(PacketTool.class, PacketTool.Handler.class, PacketSide.SERVER);
		registerPacket(PacketEquipmentChange.class, PacketEquipmentChange.Handler.class, PacketSide.CLIENT);
	}

	public static void initialise()
	{
		INSTANCE.initialise("Terraqueous");
	}

	public static void sendToServer(PacketBase packet) { INSTANCE.sendPacketToServer(packet); }

	public static void sendToList(PacketBase packet, List<EntityPlayerMP> players) { INSTANCE.sendPacketToList(packet, players); }

	public static void sendToPlayer(PacketBase packet, EntityPlayerMP player) { INSTANCE.sendPacketToPlayer(packet, player); }
}
