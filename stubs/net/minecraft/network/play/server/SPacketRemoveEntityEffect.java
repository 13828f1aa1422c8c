// Stand-in for Minecraft's SPacketRemoveEntityEffect: tells a client that an entity's effect has gone.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.potion.Potion;

public class SPacketRemoveEntityEffect implements Packet<Object>
{
	private final int entityId;
	private final Potion effect;

	public SPacketRemoveEntityEffect(int entityId, Potion effect)
	{
		this.entityId = entityId;
		this.effect = effect;
	}
}
