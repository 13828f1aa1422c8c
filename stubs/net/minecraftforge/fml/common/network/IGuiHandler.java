// Stand-in for FML's IGuiHandler: only the members this mod calls.
package net.minecraftforge.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
	/** The server's container for the screen id, or null. */
	Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);

	/** The client's screen for the id, or null. */
	Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z);
}
