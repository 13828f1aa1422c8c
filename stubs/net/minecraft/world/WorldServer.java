// Stand-in for Minecraft's WorldServer: the server side of the stand-in world.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World
{
	private final MinecraftServer server;

	public WorldServer(MinecraftServer server)
	{
		super(false);
		this.server = server;
	}

	public MinecraftServer func_73046_m() { return server; }
}
