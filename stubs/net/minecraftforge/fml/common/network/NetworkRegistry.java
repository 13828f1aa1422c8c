// Stand-in for FML's NetworkRegistry: only the members this mod and the core replacement call.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	public SimpleNetworkWrapper newSimpleChannel(String name) { return new SimpleNetworkWrapper(name); }

	/** GUI handlers by the mod object that registered them. */
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }

	public Container getRemoteGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mod);
		return handler == null ? null : (Container) handler.getServerGuiElement(id, player, world, x, y, z);
	}

	public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World world, int x, int y, int z)
	{
		IGuiHandler handler = guiHandlers.get(mod);
		return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
	}
}
