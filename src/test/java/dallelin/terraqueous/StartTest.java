/*
 * Runs the whole mod once through StandInServer.main, with a captured error log, queued IMC
 * messages and scripted console input, then checks the results in separate tests. The setup must
 * come before main because IMC is read during the load and the console input is read while main
 * runs. The standard streams are put back afterwards, and the printed text is kept in console.
 * Tests that change the shared static configuration post a ConfigChangedEvent and restore the old
 * value in finally.
 */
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
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.StandInServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

import dallelin.terraqueous.api.cloud.CloudAPI;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockPergola;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.item.ItemCloudStaff;
import dallelin.terraqueous.common.misc.BlueFlowerHandler;
import dallelin.terraqueous.common.worldgen.Component_Vineyard;

/** The mod started by the stand-in server's main, as the README's start command does. */
public class StartTest
{
	/**
	 * Holds the formatted text of every log event at ERROR or above since startServer attached the
	 * appender.
	 */
	private static final List<String> errors = new ArrayList<String>();
	/**
	 * Holds everything main printed, one console reply per line.
	 */
	private static String console;

	@BeforeClass
	public static void startServer() throws Exception
	{
		LoggerContext context = (LoggerContext) LogManager.getContext(false);
		// The appender has no layout and no filter, and it keeps only the message text, without
		// level or logger name.
		AbstractAppender capture = new AbstractAppender("capture", null, null)
		{
			@Override
			public void append(LogEvent event) { errors.add(event.getMessage().getFormattedMessage()); }
		};
		capture.start();
		// Attached to the root logger at ERROR, so lower levels never reach the list;
		// updateLoggers makes loggers that already exist see the change.
		context.getConfiguration().getRootLogger().addAppender(capture, Level.ERROR, null);
		context.updateLoggers();

		// Messages sent from here carry this sender name, which the IMC error lines quote.
		FMLInterModComms.activeMod = "othermod";
		// Two messages are valid, a glass cloud block and a stick walk item. Each of the others
		// hits a different error: the ice message lacks the ? the pattern needs, 99999999999 is
		// larger than an int's 2147483647, removeCloudBlock is not a known key, and an
		// addCloudBlock carrying an NBT tag instead of a string is reported as unknown.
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
			// There are four console lines: a repair with a position, a repair with no arguments,
			// an unknown command, and stop, which lets main return.
			System.setIn(new ByteArrayInputStream("repairStormForge at 0 64 0\nrepairStormForge\nfly\nstop\n".getBytes(StandardCharsets.UTF_8)));
			// Autoflush is on, and the UTF-8 encoding matches the decoding of printed below.
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			StandInServer.main(new String[0]);
		}
		finally
		{
			// Restored in finally, so a failed start leaves later tests reading the real input and
			// writing to the real output.
			System.setIn(in);
			System.setOut(out);
		}
		console = printed.toString("UTF-8");
	}

	/** Each holder gets the object of its name with its item; what the item lists has a name, and the tiles the block makes are registered. */
	@Test
	public void everyObjectHolderIsFilledOnTheServer() throws Exception
	{
		// The world serves only as the argument to createTileEntity.
		WorldServer world = ModFixture.world();
		for (Field field : Values.class.getDeclaredFields())
			if (field.isAnnotationPresent(GameRegistry.ObjectHolder.class))
			{
				Object object = field.get(null);
				assertNotNull(field.getName(), object);
				// Blocks are checked through their item form, so a holder's annotation value must
				// equal the item's registry name.
				Item item = object instanceof Block ? Item.func_150898_a((Block) object) : (Item) object;
				assertEquals(field.getAnnotation(GameRegistry.ObjectHolder.class).value(), item.getRegistryName().toString());
				NonNullList<ItemStack> listed = NonNullList.func_191196_a();
				item.func_150895_a(Values.tabTerraqueous, listed);
				// Each listed stack's translation key plus .name must have a translation; on
				// failure the message is the key.
				for (ItemStack stack : listed) assertTrue(stack.func_77977_a(), I18n.func_94522_b(stack.func_77977_a() + ".name"));
				// All 16 metadata values are tried, and any tile they make must be in the tile
				// registry; the loop condition skips items.
				for (int meta = 0; object instanceof Block && meta < 16; meta++)
				{
					TileEntity tile = ((Block) object).createTileEntity(world, ((Block) object).func_176203_a(meta));
					if (tile != null) assertNotNull(tile.getClass().getName(), TileEntity.TileEntityRegistry.getName(tile.getClass()));
				}
			}
		// The entities and the hammer's sounds are registered under their names and the sounds assigned.
		for (Class<?> entity : new Class<?>[] { EntityCoconut.class, EntityCloudPainting.class, EntityEarthPainting.class })
			assertTrue(entity.getName(), EntityRegistry.REGISTERED.containsKey(entity));
		assertSame(Values.soundArc, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("terraqueous", "arc")));
		assertSame(Values.soundSpark, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("terraqueous", "spark")));
		assertSame(Values.soundHammer, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("terraqueous", "hammer")));
		// A load on the server side alone must leave the common proxy in place.
		assertTrue(Terraqueous.proxy.getClass() == dallelin.terraqueous.common.misc.ProxyCommon.class);
	}

	@Test
	public void theNamedStacksAndOresAreWhatTheirNamesSay()
	{
		String[] named = { "talisman_unbaked=Unfired Cloud Talisman", "talisman_baked=Fired Cloud Talisman", "talisman_assembled=Assembled Cloud Talisman",
			"burnium_gem=Burnium Gem", "endimium_gem=Endimium Gem", "glass_shard=Glass Shard", "ender_book=Ender Book", "ender_dust=Ender Dust", "iron_dust=Iron Dust",
			"gold_dust=Gold Dust", "diamond_dust=Diamond Dust", "emerald_dust=Emerald Dust", "burnium_dust=Burnium Dust", "endimium_dust=Endimium Dust",
			"robot_colorizer=Colorizer Upgrade", "cherry=Cherries", "orange=Orange", "pear=Pear", "peach=Peach", "mango=Mango", "lemon=Lemon", "plum=Plum",
			"coconut=Coconut", "banana=Banana", "pineapple=Pineapple", "pricklypear=Prickly Pear", "grapes=Grapes", "lifefruit=Life Fruit", "deathfruit=Death Fruit",
			"lightcloud_block=Light Cloud", "densecloud_block=Dense Cloud", "stormcloud_block=Storm Cloud", "water_vapor=Water Vapor", "glass_shards=Glass Shards",
			"cactus=Prickly Pear Cactus", "ore:gemBurnium=Burnium Gem", "ore:gemEndimium=Endimium Gem", "ore:dustEnder=Ender Dust", "ore:dustBurnium=Burnium Dust",
			"ore:dustTinyBurnium=Tiny Pile of Burnium Dust", "ore:dustEndimium=Endimium Dust", "ore:dustTinyEndimium=Tiny Pile of Endimium Dust" };
		// Each entry is a key, then =, then the expected display name. Keys starting with ore: are
		// looked up in the ore dictionary, where only the first stack is checked; the rest come
		// from Values.stacks.
		for (String entry : named)
		{
			String name = entry.split("=")[0];
			ItemStack stack = name.startsWith("ore:") ? OreDictionary.getOres(name.substring(4)).get(0) : Values.stacks.get(name);
			assertEquals(name, entry.split("=")[1], stack.func_82833_r());
		}
	}

	@Test
	public void theConsoleRunsTheCommandAndTellsOfWrongOnes()
	{
		// The split accepts either line ending, so the check also holds where the console writes
		// \r\n.
		String[] lines = console.split("\\r?\\n");
		// The first line is the start message, so the replies begin at index 1 in the order of the
		// scripted input.
		assertTrue(console, lines[0].startsWith("Done"));
		assertEquals(net.minecraft.util.text.translation.I18n.func_74838_a("command.terraqueous.stormforge.nofix.msg"), lines[1]);
		assertEquals("no arguments gives the help", net.minecraft.util.text.translation.I18n.func_74838_a("command.terraqueous.stormforge.help.msg"), lines[2]);
		assertEquals(net.minecraft.util.text.translation.I18n.func_74838_a("commands.generic.notFound"), lines[3]);
		assertEquals("Stopping the server", lines[4]);
	}

	@Test
	public void imcAddsCloudsAndLogsEachKindOfBadMessage()
	{
		// Glass counts as a cloud through the valid addCloudBlock message, and the stick allows
		// cloud walking through the valid addCloudWalkItem message.
		assertTrue(CloudAPI.isCloud(Blocks.field_150359_w.func_176223_P()));
		EntityPlayerMP player = ModFixture.player(new WorldServer(null));
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151055_y));
		assertTrue(CloudAPI.canWalkOnClouds(player));

		// The ice message failed the regex, so ice must not have been added, and the logged line
		// quotes the pattern.
		assertFalse(CloudAPI.isCloud(Blocks.field_150432_aD.func_176223_P()));
		assertTrue(errors.toString(), errors.contains("Received an invalid addCloudBlock IMC: minecraft:ice,0-0,true from mod othermod. Regex Check Failure: [^:, ]*:[^:, ]*,[0-9]*-[0-9]*,\\?(true|false)"));
		assertTrue(errors.contains("Received an invalid addCloudWalkItem IMC: minecraft:feather,99999999999 from mod othermod"));
		assertTrue(errors.contains("Received an unknown IMC: removeCloudBlock from mod othermod."));
		assertTrue(errors.contains("Received an unknown IMC: addCloudBlock from mod othermod."));
	}

	@Test
	public void worldGenerationPlacesFlowersAndPlantsByBiome()
	{
		// Field_76774_n gets neither flowers nor plants; the plains get flowers but never
		// blockPlants, field_76782_w gets blockPlants, and netherrack under field_76778_j must get
		// the burnium doodad.
		assertTrue(decorate(Biomes.field_76774_n, Blocks.field_150349_c).stream().noneMatch(StartTest::isFlowerOrPlant));
		List<IBlockState> plains = decorate(Biomes.field_76772_c, Blocks.field_150349_c);
		assertTrue(plains.stream().anyMatch(StartTest::isFlowerOrPlant));
		assertTrue("no plants in the plains", plains.stream().noneMatch(state -> state.func_177230_c() == Values.blockPlants));
		assertTrue(decorate(Biomes.field_76782_w, Blocks.field_150349_c).stream().anyMatch(state -> state.func_177230_c() == Values.blockPlants));
		assertTrue("burnium crystals on netherrack in the nether", decorate(Biomes.field_76778_j, Blocks.field_150424_aL).contains(BlockDoodad.EnumType.BURNIUM.state()));
	}

	private static boolean isFlowerOrPlant(IBlockState state)
	{
		Block block = state.func_177230_c();
		return block == Values.blockFlowerSingle || block == Values.blockFlowerCluster || block == Values.blockPlants;
	}

	/** Grass ground of one biome, decorated chunk by chunk; returns what the mod placed on it. */
	private static List<IBlockState> decorate(Biome biome, Block ground)
	{
		// Each call uses its own world, so blocks and biomes from an earlier call never mix in.
		WorldServer world = ModFixture.world();
		// Seed 7 keeps the random choices the same on every run.
		Random random = new Random(7);
		List<IBlockState> placed = new ArrayList<IBlockState>();
		for (int chunk = 0; chunk < 6; chunk++)
		{
			// Chunks sit at x 0, 2, 4 up to 10, two apart, and each fill covers 32 by 32 blocks,
			// the chunk and its neighbour, so placements past the chunk's edge still land on
			// ground.
			ChunkPos chunkPos = new ChunkPos(chunk * 2, 0);
			for (int x = 0; x < 32; x++)
				for (int z = 0; z < 32; z++)
				{
					BlockPos groundPos = chunkPos.getBlock(x, 63, z);
					world.setBiome(groundPos, biome);
					world.func_180501_a(groundPos, ground.func_176223_P(), 2);
				}
			// Twenty posts per chunk give the random placement enough tries that the any and none
			// checks rest on many samples.
			for (int i = 0; i < 20; i++) MinecraftForge.TERRAIN_GEN_BUS.post(new DecorateBiomeEvent.Post(world, random, chunkPos));
			for (int x = 0; x < 32; x++)
				for (int z = 0; z < 32; z++)
					for (int y = 64; y < 66; y++)
					{
						Block block = world.func_180495_p(chunkPos.getBlock(x, y, z)).func_177230_c();
						// Only blocks in the mod's namespace are collected, so what the game or
						// other mods place in the same event is ignored.
						if (block.getRegistryName() != null && block.getRegistryName().func_110624_b().equals(Terraqueous.MOD_ID)) placed.add(world.func_180495_p(chunkPos.getBlock(x, y, z)));
					}
		}
		return placed;
	}

	@Test
	public void villagesGetTheVineyardOfPergolasWithGrapevines()
	{
		WorldServer world = ModFixture.world();
		// A 24 by 24 grass floor from -4 to 19 covers the vineyard with room to spare.
		for (int x = -4; x < 20; x++)
			for (int z = -4; z < 20; z++) world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150349_c.func_176223_P(), 2);
		VillagerRegistry.IVillageCreationHandler handler = VillagerRegistry.instance().getVillageCreationHandlers().get(Component_Vineyard.class);
		StructureVillagePieces.Start start = new StructureVillagePieces.Start();
		List<StructureComponent> pieces = new ArrayList<StructureComponent>();
		// The first piece is built at 0 64 0 facing SOUTH and added to pieces, so the second build
		// can see it.
		StructureVillagePieces.Village piece = handler.buildComponent(handler.getVillagePieceWeight(new Random(), 1), start, pieces, new Random(), 0, 64, 0, EnumFacing.SOUTH, 1);
		pieces.add(piece);
		// The request at 2 64 2 overlaps the first piece's box and must return null.
		assertNull("no room beside a piece already there", handler.buildComponent(null, start, pieces, new Random(), 2, 64, 2, EnumFacing.SOUTH, 1));

		// The box passed to func_74875_a spans -16 to 32, wide enough that the whole piece is
		// built.
		piece.func_74875_a(world, new Random(), new StructureBoundingBox(-16, 0, -16, 32, 255, 32));
		int vines = 0;
		for (int x = 0; x < 9; x++)
			for (int z = 0; z < 7; z++)
			{
				IBlockState state = world.func_180495_p(new BlockPos(x, 64, z));
				if (state.func_177230_c() == Values.blockPergola && state.func_177229_b(BlockPergola.VARIANT) == BlockPergola.EnumType.WALL_GRAPEVINE) vines++;
			}
		// Expects 21 grapevine pergola walls across the 9 by 7 area at y 64.
		assertEquals(21, vines);
	}

	@Test
	public void theCloudStaffPlacesACloudInTheAirInFrontOfThePlayer()
	{
		WorldServer world = ModFixture.world();
		EntityPlayerMP player = ModFixture.player(world);
		// With yaw 0 the player at 0.5 64 0.5 faces south, so the cloud is expected at 0 65 2.
		player.func_70012_b(0.5D, 64D, 0.5D, 0F, 0F);
		ItemStack staff = ItemCloudStaff.newTool(ItemCloudStaff.EnumMode.DENSE, true);
		player.func_184611_a(EnumHand.MAIN_HAND, staff);
		player.field_71134_c.func_187250_a(player, world, staff, EnumHand.MAIN_HAND);
		IBlockState cloud = world.func_180495_p(new BlockPos(0, 65, 2));
		assertSame(Values.blockClouds, cloud.func_177230_c());
		assertEquals(CloudAPI.CloudType.DENSE, CloudAPI.getCloudType(cloud));
	}

	@Test
	public void craftingTheUnbakedTalismanGivesBackAllButTheClay()
	{
		InventoryBasic grid = new InventoryBasic("grid", false, 2);
		grid.func_70299_a(0, new ItemStack(Items.field_151119_aD));
		grid.func_70299_a(1, new ItemStack(Items.field_151043_k));
		// The crafting event must leave slot 0 at 1, so the grid's own use removes it, and raise
		// slot 1 from 1 to 2, so one is left after that use.
		FMLCommonHandler.instance().firePlayerCraftingEvent(ModFixture.player(ModFixture.world()), Values.stacks.get("talisman_unbaked"), grid);
		assertEquals(1, grid.func_70301_a(0).func_190916_E());
		assertEquals("raised by one, so the grid's use leaves it", 2, grid.func_70301_a(1).func_190916_E());
	}

	@Test
	public void tricksterBloomAppliesAnEffectAfterItsCountdown()
	{
		EntityPlayerMP player = ModFixture.player(ModFixture.world());
		BlueFlowerHandler.INSTANCE.blueAdd(player);
		// 600 ticks are 30 seconds at 20 ticks a second, the shortest countdown, so no effect may
		// be applied yet.
		for (int tick = 0; tick < 600; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertTrue("the shortest countdown is 30 seconds", player.func_70651_bq().isEmpty());
		// This brings the total to 2381 ticks, the test's bound past the longest countdown.
		for (int tick = 600; tick < 2381; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		assertFalse("the longest countdown is over", player.func_70651_bq().isEmpty());
	}

	@Test
	public void aTricksterBloomEntryWithoutAnEffectIsSkipped()
	{
		String[] before = Configuration.TWEAKS.PLANTS.listTricksterBloomEffects;
		// The first entry has no effect[...] and must be skipped, which leaves the entry naming
		// speed as the only choice.
		Configuration.TWEAKS.PLANTS.listTricksterBloomEffects = new String[] { "time[300];level[0]", "effect[speed];time[300];level[0]" };
		try
		{
			// The change event makes the handler read the list again; it is posted again in
			// finally so the restored list is read too.
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Terraqueous.MOD_ID));
			EntityPlayerMP player = ModFixture.player(ModFixture.world());
			BlueFlowerHandler.INSTANCE.blueAdd(player);
			for (int tick = 0; tick < 2381; tick++) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			assertSame(MobEffects.field_76424_c, player.func_70651_bq().iterator().next().func_188419_a());
		}
		finally
		{
			Configuration.TWEAKS.PLANTS.listTricksterBloomEffects = before;
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Terraqueous.MOD_ID));
		}
	}

	@Test
	public void theSettingsReachTheCodeAtPostInitAndOnChange()
	{
		// Cactus comes from the default override list, read at postInit.
		assertTrue(Values.flowerpotOverrides.containsRow("minecraft:cactus"));
		String[] before = Configuration.BLOCKS.listFlowerPotOverrides;
		Configuration.BLOCKS.listFlowerPotOverrides = new String[] { "minecraft:vine=pane" };
		try
		{
			// After the event, the map holds only the vine entry, so the cactus row is gone.
			MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(Terraqueous.MOD_ID));
			assertFalse(Values.flowerpotOverrides.containsRow("minecraft:cactus"));
			assertTrue(Values.flowerpotOverrides.containsRow("minecraft:vine"));
		}
		finally { Configuration.BLOCKS.listFlowerPotOverrides = before; }
	}
}
