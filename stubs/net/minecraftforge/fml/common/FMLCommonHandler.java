// Stand-in for FML's FMLCommonHandler: the side the stand-in host runs, and its server.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler
{
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private Side side = Side.SERVER;
	private MinecraftServer server;

	public static FMLCommonHandler instance() { return INSTANCE; }

	public Side getSide() { return side; }

	/**
	 * Same as getSide here; FML's version goes by the calling thread, so a client's server thread
	 * sees SERVER.
	 */
	public Side getEffectiveSide() { return side; }

	public MinecraftServer getMinecraftServerInstance() { return server; }

	/** Set by the stand-in loader. */
	public void setup(Side side, MinecraftServer server)
	{
		this.side = side;
		this.server = server;
	}

	/** Tells the event bus a player crafted the stack from the grid. */
	public void firePlayerCraftingEvent(EntityPlayer player, ItemStack crafted, IInventory craftMatrix)
	{
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted, craftMatrix));
	}
}
