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

	/** Sends particles to the players nearby; the stand-in draws none. */
	public void func_175739_a(net.minecraft.util.EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... parameters) {}
}
