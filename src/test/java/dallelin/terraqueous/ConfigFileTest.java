/*
 * Loads the mod on the server side with a config directory that already holds a hand-written file,
 * then checks three things: the option read from the file, its effect on registration, and that
 * the saved file keeps the edit and gains the defaults it lacked.
 */
package dallelin.terraqueous;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.StandInLoader;
import net.minecraftforge.fml.relauncher.Side;

/** The mod started with a config file that an admin edited: it names only the option changed. */
public class ConfigFileTest
{
	@Test
	public void anOptionSetInTheFileReachesTheModAndTheMissingOnesAreWritten() throws Exception
	{
		File config = Files.createTempDirectory("terraqueous").toFile();
		File file = new File(config, "terraqueous.cfg");
		// Only addTrees is present, in the nested category form, so every other option has to come
		// from its default.
		Files.write(file.toPath(), "general {\n    blocks {\n        B:addTrees=false\n    }\n}\n".getBytes(StandardCharsets.UTF_8));
		MinecraftServer game = new MinecraftServer();
		game.addWorld(0, new WorldServer(game));

		StandInLoader.load(Terraqueous.class, Side.SERVER, game, config, Arrays.<String>asList());

		assertFalse(Configuration.BLOCKS.addTrees);
		// With addTrees off the sapling holder stays null, so GenTrees.updateActive would leave
		// trees inactive.
		assertNull("no fruit trees registered", Values.blockSapling);
		String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(written, written.contains("B:addTrees=false"));
		// The permission and flower pot lines were not in the file, so finding them shows that the
		// file was written back with defaults.
		assertTrue(written, written.contains("I:permissionStormForge=3"));
		assertTrue(written, written.contains("S:listFlowerPotOverrides <\n            minecraft:cactus=block\n"));
	}
}
