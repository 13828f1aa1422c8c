// Stand-in for Minecraft's SPacketSetSlot: one slot of an open window, sent to a client.
package net.minecraft.network.play.server;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

public class SPacketSetSlot implements Packet<Object>
{
	private final int windowId;
	private final int slot;
	private final ItemStack item;

	public SPacketSetSlot(int windowId, int slot, ItemStack item)
	{
		this.windowId = windowId;
		this.slot = slot;
		this.item = item.func_77946_l();
	}
}
