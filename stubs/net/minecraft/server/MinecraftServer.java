// Stand-in for Minecraft's MinecraftServer: the worlds by dimension and the command handler.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer
{
	private final Map<Integer, WorldServer> worlds = new LinkedHashMap<Integer, WorldServer>();
	private final CommandHandler commandManager = new CommandHandler(this);
	private final PlayerList playerList = new PlayerList();

	public void addWorld(int dimension, WorldServer world) { worlds.put(dimension, world); }

	/**
	 * Here a missing dimension gives null; Forge's server first tries to load it.
	 */
	public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

	public CommandHandler func_71187_D() { return commandManager; }

	public PlayerList func_184103_al() { return playerList; }
}
