package dallelin.terraqueous;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;

/** The mod started by the stand-in server's main, as the README's start command does. */
public class StartTest
{
	private static final List<String> errors = new ArrayList<String>();
	private static String console;

	@BeforeClass
	public static void startServer() throws Exception
	{
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		AbstractAppender capture = new AbstractAppender("capture", null, null)
		{
			@Override
			public void append(LogEvent event) { errors.add(event.getMessage().getFormattedMessage()); }
		};
		capture.start();
		context.getConfiguration().getRootLogger().addAppender(capture, Level.ERROR, null);
		context.updateLoggers();

		FMLInterModComms.activeMod = "othermod";
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "addCloudBlock", "minecraft:glass,0-0,?true");
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "addCloudWalkItem", "minecraft:stick,0");
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "addCloudBlock", "minecraft:ice,0-0,true");
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "addCloudWalkItem", "minecraft:feather,99999999999");
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "removeCloudBlock", "minecraft:sand");
		FMLInterModComms.sendMessage(Terraqueous.MOD_ID, "addCloudBlock", new NBTTagCompound());

		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try
		{
			System.setIn(new ByteArrayInputStream("repairStormForge at 0 64 0\nrepairStormForge\nfly\nstop\n".getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			StandInServer.main(new String[0]);
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		console = printed.toString("UTF-8");
	}

	@Test
	public void everyObjectHolderIsFilledOnTheServer() throws Exception
	{
		for (Field field : Values.class.getDeclaredFields())
			if (field.isAnnotationPresent(GameRegistry.ObjectHolder.class)) assertNotNull(field.getName(), field.get(null));
		assertTrue(Terraqueous.proxy.getClass() == dallelin.terraqueous.common.misc.ProxyCommon.class);
	}

	@Test
	public void theConsoleRunsTheCommandAndTellsOfWrongOnes()
	{
		String[] lines = console.split("\\r?\\n");
		assertTrue(console, lines[0].startsWith("Done"));
		assertEquals(net.minecraft.util.text.translation.I18n.func_74838_a("command.terraqueous.stormforge.nofix.msg"), lines[1]);
		assertEquals("no arguments gives the help", net.minecraft.util.text.translation.I18n.func_74838_a("command.terraqueous.stormforge.help.msg"), lines[2]);
		assertEquals(net.minecraft.util.text.translation.I18n.func_74838_a("commands.generic.notFound"), lines[3]);
		assertEquals("Stopping the server", lines[4]);
	}

	@Test
	public void imcAddsCloudsAndLogsEachKindOfBadMessage()
	{
		assertTrue(CloudAPI.isCloud(Blocks.field_150359_w.func_176223_P()));
		EntityPlayerMP player = ModFixture.player(new WorldServer(null));
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151055_y));
		assertTrue(CloudAPI.canWalkOnClouds(player));

		assertFalse(CloudAPI.isCloud(Blocks.field_150432_aD.func_176223_P()));
		assertTrue(errors.toString(), errors.contains("Received an invalid addCloudBlock IMC: minecraft:ice,0-0,true from mod othermod. Regex Check Failure: [^:, ]*:[^:, ]*,[0-9]*-[0-9]*,\\?(true|false)"));
		assertTrue(errors.contains("Received an invalid addCloudWalkItem IMC: minecraft:feather,99999999999 from mod othermod"));
		assertTrue(errors.contains("Received an unknown IMC: removeCloudBlock from mod othermod."));
		assertTrue(errors.contains("Received an unknown IMC: addCloudBlock from mod othermod."));
	}

	@Test
	public void worldGenerationPlacesFlowersAndPlantsByBiome()
	{
		assertTrue(decorate(Biomes.field_76774_n).stream().noneMatch(StartTest::isFlowerOrPlant));
		List<IBlockState> plains = decorate(Biomes.field_76772_c);
		assertTrue(plains.stream().anyMatch(StartTest::isFlowerOrPlant));
		assertTrue("no plants in the plains", plains.stream().noneMatch(state -> state.func_177230_c() == Values.blockPlants));
		assertTrue(decorate(Biomes.field_76782_w).stream().anyMatch(state -> state.func_177230_c() == Values.blockPlants));
	}

	private static boolean isFlowerOrPlant(IBlockState state)
	{
		Block block = state.func_177230_c();
		return block == Values.blockFlowerSingle || block == Values.blockFlowerCluster || block == Values.blockPlants;
	}

	/** Grass ground of one biome, decorated chunk by chunk; returns what the mod placed on it. */
	private static List<IBlockState> decorate(Biome biome)
	{
		WorldServer world = ModFixture.world();
		Random random = new Random(7);
		List<IBlockState> placed = new ArrayList<IBlockState>();
		for (int chunk = 0; chunk < 6; chunk++)
		{
			ChunkPos chunkPos = new ChunkPos(chunk * 2, 0);
			for (int x = 0; x < 32; x++)
				for (int z = 0; z < 32; z++)
				{
					BlockPos ground = chunkPos.getBlock(x, 63, z);
					world.setBiome(ground, biome);
					world.func_180501_a(ground, Blocks.field_150349_c.func_176223_P(), 2);
				}
			for (int i = 0; i < 20; i++) MinecraftForge.TERRAIN_GEN_BUS.post(new DecorateBiomeEvent.Post(world, random, chunkPos));
			for (int x = 0; x < 32; x++)
				for (int z = 0; z < 32; z++)
					for (int y = 64; y < 66; y++)
					{
						Block block = world.func_180495_p(chunkPos.getBlock(x, y, z)).func_177230_c();
						if (block.getRegistryName() != null && block.getRegistryName().func_110624_b().equals(Terraqueous.MOD_ID)) placed.add(world.func_180495_p(chunkPos.getBlock(x, y, z)));
					}
		}
		return placed;
	}

	@Test
	public void tricksterBloomAppliesAnEffectAfterItsCountdown()
	{
		EntityPlayerMP player = ModFixture.player(ModFixture.world());
		BlueFlowerHandler.INSTANCE.blueAdd(player);
		for (int tick = 0; tick < 600; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertTrue("the shortest countdown is 30 seconds", player.func_70651_bq().isEmpty());
		for (int tick = 600; tick < 2381; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertFalse("the longest countdown is over", player.func_70651_bq().isEmpty());
	}

	@Test
	public void theSettingsReachTheCodeAtPostInitAndOnChange()
	{
		assertTrue(Values.flowerpotOverrides.containsRow("minecraft:cactus"));
		String[] before = Configuration.BLOCKS.listFlowerPotOverrides;
		Configuration.BLOCKS.listFlowerPotOverrides = new String[] { "minecraft:vine=pane" };
		try
		{
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Terraqueous.MOD_ID));
			assertFalse(Values.flowerpotOverrides.containsRow("minecraft:cactus"));
			assertTrue(Values.flowerpotOverrides.containsRow("minecraft:vine"));
		}
		finally { Configuration.BLOCKS.listFlowerPotOverrides = before; }
	}
}
