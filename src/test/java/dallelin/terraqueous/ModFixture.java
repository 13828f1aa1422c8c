/*
 * Shares one server-side game across test classes in the JVM. start loads the mod once and caches
 * the server, world makes throwaway worlds on it, and player adds a fresh player to a given world.
 * Calling world first is enough to trigger the load.
 */
package dallelin.terraqueous;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Starts the mod once per JVM on a dedicated server, through the stand-in loader as the game
 * does: Terraqueous' own event handlers, registry events, object holders, init, IMC, postInit and
 * server start.
 */
public class ModFixture
{
	private static MinecraftServer server;

	/** Starts the mod with the given other mods counted as loaded (their stand-ins start too). */
	public static synchronized MinecraftServer start(String... otherMods)
	{
		// Later calls ignore otherMods, so the first start decides which other mods count as
		// loaded.
		if (server != null) return server;
		// A test class that started the mod another way (the stand-in server's main) keeps that start.
		if (StandInLoader.modInstance != null) return server = FMLCommonHandler.instance().getMinecraftServerInstance();
		try
		{
			MinecraftServer game = new MinecraftServer();
			game.addWorld(0, new WorldServer(game));
			File config = Files.createTempDirectory("terraqueous").toFile();
			StandInLoader.load(Terraqueous.class, Side.SERVER, game, config, Arrays.asList(otherMods));
			server = game;
			return server;
		}
		catch (Exception e) { throw new IllegalStateException(e); }
	}

	/** A fresh server world (dimension 0 stays the server's own). */
	public static WorldServer world()
	{
		return new WorldServer(start());
	}

	/**
	 * Every call makes a distinct player with a random UUID and adds it to the world through
	 * func_72838_d.
	 */
	public static EntityPlayerMP player(WorldServer world)
	{
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "Tester"));
		world.func_72838_d(player);
		return player;
	}
}
