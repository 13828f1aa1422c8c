// Stand-in for Minecraft's PlayerControllerMP: the client's actions that go to the server; only those this mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

public class PlayerControllerMP
{
	private final NetHandlerPlayClient field_78774_b;

	public PlayerControllerMP(NetHandlerPlayClient connection) { this.field_78774_b = connection; }

	/** The enchant-button packet: the server player's open container, when it is that window, handles the button and sends its changes. */
	public void func_78756_a(int windowId, int button)
	{
		// Handles the button at once, where Minecraft sends a packet that the server thread
		// handles later.
		EntityPlayerMP player = field_78774_b.getServerEnd().field_147369_b;
		Container container = player.field_71070_bA;
		if (container != null && container.field_75152_c == windowId)
		{
			container.func_75140_a(player, button);
			container.func_75142_b();
		}
	}
}
