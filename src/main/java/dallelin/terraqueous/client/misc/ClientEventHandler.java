/*
 * Listens for client mouse events and, when the local player passes a state check and the wheel
 * has moved while an IToolMode item is held, sends a PacketTool to the server and cancels the
 * event so it goes no further.
 */
package dallelin.terraqueous.client.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.terraqueous.common.item.IToolMode;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketTool;

public class ClientEventHandler
{
	@SubscribeEvent
	public void mouseEvent(MouseEvent event)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

		if (player.func_70093_af() && event.getDwheel() != 0)
		{
			ItemStack stack = Minecraft.func_71410_x().field_71439_g.func_184614_ca();

			if (!stack.func_190926_b() && stack.func_77973_b() instanceof IToolMode)
			{
				// A positive wheel delta sends true and a negative one sends false; a zero delta
				// never gets this far.
				NetworkHandler.sendToServer(new PacketTool(event.getDwheel() > 0));
				event.setCanceled(true);
			}

			return;
		}
	}
}
