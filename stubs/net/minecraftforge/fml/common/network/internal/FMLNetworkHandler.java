// Stand-in for FML's FMLNetworkHandler: opening a mod's screen through its GUI handler.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler
{
	private static int windowId;

	/**
	 * On the server, a real (not fake) player gets the handler's container as the one it has open, and its client shows
	 * the handler's screen; on the client, the handler's screen is shown.
	 */
	public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z)
	{
		if (player instanceof EntityPlayerMP && !(player instanceof FakePlayer))
		{
			Container container = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, player, id, world, x, y, z);
			if (container == null) return;
			// One counter shared by all players runs 1 to 100 and then wraps to 1, where FML takes
			// the next window id of each player.
			windowId = windowId % 100 + 1;
			container.field_75152_c = windowId;
			// The container the player had open is replaced without being closed, and no
			// PlayerContainerEvent.Open is posted; FML does both.
			player.field_71070_bA = container;
			openOnClient((EntityPlayerMP) player, mod, id, x, y, z);
			// As the container's listener the player sends its slots and properties to its client.
			container.func_75132_a((EntityPlayerMP) player);
		}
		else if (world.field_72995_K)
		{
			Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, player, id, world, x, y, z);
			if (gui instanceof GuiScreen && Minecraft.func_71410_x() != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
		}
	}

	/**
	 * The open-screen packet: the client connected as this server player shows the handler's screen for its own player
	 * and world copy, and its container takes the server container's window id.
	 */
	private static void openOnClient(EntityPlayerMP player, Object mod, int id, int x, int y, int z)
	{
		Minecraft client = Minecraft.func_71410_x();
		EntityPlayerSP clientPlayer = client == null ? null : client.field_71439_g;
		if (clientPlayer == null || clientPlayer.field_71174_a.getServerEnd() != player.field_71135_a) return;

		Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, clientPlayer, id, client.field_71441_e, x, y, z);
		if (!(gui instanceof GuiScreen)) return;
		client.func_147108_a((GuiScreen) gui);
		if (gui instanceof GuiContainer) ((GuiContainer) gui).field_147002_h.field_75152_c = windowId;
	}
}
