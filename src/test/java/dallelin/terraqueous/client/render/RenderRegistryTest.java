/*
 * Checks, on a started client, what render registration left behind: item model locations,
 * per-state block model maps, entity and tile entity renderers, and the filled object holders.
 * Each test either reads the ModelManager captured in start or asks ModelLoader for the locations
 * recorded during registration, then compares them with expected resource locations. Some tests
 * also draw once through a renderer, to see that the draw runs and, for the storm forge, how it
 * changes the tile entity.
 */
package dallelin.terraqueous.client.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.Before;
import org.junit.Test;

import dallelin.core.common.item.NameMapper;
import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.client.misc.ProxyClient;
import dallelin.terraqueous.common.block.BlockBorder;
import dallelin.terraqueous.common.block.BlockTreeFoliage;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.entity.EntityPaintingBase;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * What RenderRegistry registered while the client loaded (ModelRegistryEvent) and what the model
 * bake made of it.
 */
public class RenderRegistryTest
{
	/**
	 * The started client and its model manager, fetched again before every test.
	 */
	private Minecraft client;
	private ModelManager models;

	@Before
	public void start()
	{
		client = ClientFixture.start();
		// The model manager is reached through the client's item renderer chain, so lookups on it
		// give the models as baked.
		models = client.func_175599_af().func_175037_a().func_178083_a();
	}

	@Test
	public void everyItemModelLocationIsBakedAndShownForItsStacks()
	{
		// Keyed by item and metadata; every value must give its own baked model, and a few keys
		// are checked against exact locations below.
		Map<Pair<Item, Integer>, ModelResourceLocation> locations = ModelLoader.getCustomModelLocations();
		// Each location must yield a model object that is not the same one the manager returns
		// from its no-argument call; the location string is the failure message.
		for (ModelResourceLocation location : locations.values())
			assertNotSame(location.toString(), models.func_174951_a(), models.func_174953_a(location));

		// Each metadata the name map lists for an item gets that entry's model.
		for (Map.Entry<Integer, NameMapper.NameData> entry : Values.nameMapper.getAllDataFor("BlockPlants").entrySet())
		{
			// The item renderer picks the model for each stack. The cast to
			// ModelLoader.StandInBakedModel throws if the model is of any other type, and the
			// location it carries must match the name map entry for that metadata.
			IBakedModel model = client.func_175599_af().func_175037_a().func_178089_a(new ItemStack(Values.blockPlants, 1, entry.getKey()));
			assertEquals(entry.getValue().getResource(), ((ModelLoader.StandInBakedModel) model).getLocation());
		}

		// The multi-tool, scythe and cloud staff all share this single location at metadata 0.
		ModelResourceLocation tool = new ModelResourceLocation("terraqueous:builtin/tool", "inventory");
		assertEquals(tool, locations.get(Pair.of(Values.itemMultiTool, 0)));
		assertEquals(tool, locations.get(Pair.of(Values.itemScythe, 0)));
		assertEquals(tool, locations.get(Pair.of(Values.itemCloudStaff, 0)));
		// The hammer's metadata 0 and 1 must map to one location, so both metadata values show the
		// same model.
		assertEquals(locations.get(Pair.of(Values.itemHammer, 0)), locations.get(Pair.of(Values.itemHammer, 1)));
	}

	@Test
	public void everyPergolaStateShowsTheOneBuiltPergolaModel()
	{
		// Map from each state of the block to the location it was registered under.
		Map<IBlockState, ModelResourceLocation> pergola = ModelLoader.getStateModelLocations(Values.blockPergola);

		// One entry for each state the block's state container lists, so no state is left out, and
		// all entries share a single location.
		assertEquals(Values.blockPergola.func_176194_O().func_177619_a().size(), pergola.size());
		assertEquals(1, new HashSet<ModelResourceLocation>(pergola.values()).size());
		// The location with no variant is the shared one; it must bake to a model that is not a
		// ModelLoader.StandInBakedModel.
		IBakedModel model = models.func_174953_a(new ModelResourceLocation("terraqueous:pergola"));
		assertFalse(model instanceof ModelLoader.StandInBakedModel);
		assertTrue(model.func_177556_c());
	}

	@Test
	public void aStraightSpeedBorderDropsItsPostWhileACornerKeepsIt()
	{
		Map<IBlockState, ModelResourceLocation> border = ModelLoader.getStateModelLocations(Values.blockBorder);
		// Base state: SPEED variant with east and west off; the two cases below differ only in
		// north, south and east.
		IBlockState speed = Values.blockBorder.func_176223_P().func_177226_a(BlockBorder.VARIANT, BlockBorder.EnumType.SPEED).func_177226_a(BlockBorder.EAST, false).func_177226_a(BlockBorder.WEST, false);

		IBlockState straight = speed.func_177226_a(BlockBorder.NORTH, true).func_177226_a(BlockBorder.SOUTH, true);
		// Straight run, with north and south connected only: the expected variant has post=none,
		// and those two sides carry the type name speed.
		assertEquals(new ModelResourceLocation("terraqueous:border", "east=none,north=speed,post=none,south=speed,west=none"), border.get(straight));

		// Corner, with north and east connected and south cleared again: the expected variant gets
		// post=speed.
		IBlockState corner = speed.func_177226_a(BlockBorder.NORTH, true).func_177226_a(BlockBorder.SOUTH, false).func_177226_a(BlockBorder.EAST, true);
		assertEquals(new ModelResourceLocation("terraqueous:border", "east=speed,north=speed,post=speed,south=none,west=none"), border.get(corner));
	}

	/**
	 * Looks up the renderer the client's entity render manager holds for an entity class; it is
	 * returned as Object because callers only test its type or cast it.
	 */
	private Object renderer(Class<? extends Entity> entityClass)
	{
		return client.func_175598_ae().func_78715_a(entityClass);
	}

	@Test
	public void theEntitiesAndTileEntitiesHaveTheirRenderers()
	{
		assertTrue(renderer(EntityCoconut.class) instanceof RenderCoconut.CoconutRenderer);
		assertTrue(renderer(EntityEarthPainting.class) instanceof RenderPaintings.PaintingRenderer);
		assertTrue(renderer(EntityCloudPainting.class) instanceof RenderPaintings.PaintingRenderer);
		// Tile entity renderers are looked up in ClientRegistry rather than in the entity render
		// manager.
		assertTrue(ClientRegistry.getSpecialRenderer(TileEntitySFController.class) instanceof RenderStormForge);
		assertTrue(ClientRegistry.getSpecialRenderer(TileEntityEnderTable.class) instanceof RenderEnderTable);
		assertTrue(ClientRegistry.getSpecialRenderer(TileEntityFlowerPot.class) instanceof RenderFlowerPot);
	}

	@Test
	public void theClientSideLoadsWithEveryObjectHolderFilled() throws IllegalAccessException
	{
		// Every field of Values marked GameRegistry.ObjectHolder must be non-null after client
		// start. get(null) reads them as static fields, and the field name is the failure message.
		for (Field field : Values.class.getDeclaredFields())
			if (field.isAnnotationPresent(GameRegistry.ObjectHolder.class)) assertNotNull(field.getName(), field.get(null));
		// The proxy must be the client one, which shows the client side is the side that loaded.
		assertTrue(Terraqueous.proxy instanceof ProxyClient);
	}

	@Test
	public void leavesShowOneModelWhateverTheirDecayFlags()
	{
		// The natural pear foliage state is the reference; the map is fetched from that state's
		// own block.
		IBlockState natural = BlockTreeFoliage.getNaturalState(TreeType.PEAR);
		Map<IBlockState, ModelResourceLocation> pear = ModelLoader.getStateModelLocations(natural.func_177230_c());

		assertEquals(new ModelResourceLocation("terraqueous:foliage2", "stage=normal,treevariant=pear"), pear.get(natural));
		// The two BlockLeaves flags set here, one false and one true, must not change the
		// location; the expected variant string names only stage and treevariant.
		assertEquals(pear.get(natural), pear.get(natural.func_177226_a(BlockLeaves.field_176237_a, false).func_177226_a(BlockLeaves.field_176236_b, true)));
	}

	@Test
	public void aWorkingStormForgeTurnsItsItemEachFrame()
	{
		TileEntitySpecialRenderer<TileEntitySFController> renderer = ClientRegistry.getSpecialRenderer(TileEntitySFController.class);
		// Slot 6 gets an item so the renderer has something to show; the tile entity is never
		// placed in a world.
		TileEntitySFController forge = new TileEntitySFController();
		forge.inventory.func_70299_a(6, new ItemStack(Items.field_151042_j));
		renderer.func_192841_a(forge, 0, 0, 0, 0F, -1, 1F);
		// An idle forge leaves renderRotation at 0 after a draw.
		assertEquals("an idle forge shows nothing", 0F, forge.renderRotation, 0F);

		// The server's sync tells the client's copy that it works.
		NBTTagCompound synced = forge.func_189515_b(new NBTTagCompound());
		// Writing to NBT, setting isWorking and reading it back gives the client copy the working
		// flag the way a server update would.
		synced.func_74757_a("isWorking", true);
		forge.func_145839_a(synced);
		// Starting at 359, one frame must read 1, not 361: 359 plus the frame's turn, wrapped at
		// 360, lands on 1, which fits a turn of 2 degrees.
		forge.renderRotation = 359F;
		renderer.func_192841_a(forge, 0, 0, 0, 0F, -1, 1F);
		assertEquals(1F, forge.renderRotation, 0.001F);
	}

	@Test
	public void paintingsAreDrawnFromTheirOwnSheetAndCoconutsByTheirModel()
	{
		// Paintings need a world from a joined player. Each type must report to its renderer the
		// texture the entity itself gives, and one draw must finish without throwing.
		World world = ClientFixture.join().field_70170_p;
		for (EntityPaintingBase painting : new EntityPaintingBase[] { new EntityEarthPainting(world), new EntityCloudPainting(world) })
		{
			RenderPaintings.PaintingRenderer painter = (RenderPaintings.PaintingRenderer) renderer(painting.getClass());
			assertEquals(painting.getEntityTexture(), painter.func_110775_a(painting));
			painter.func_76986_a(painting, 0, 0, 0, 90F, 0F);
		}
		// The coconut is drawn once; the test passes if that draw runs without an exception.
		EntityCoconut coconut = new EntityCoconut(world, 0.5D, 64D, 0.5D);
		((RenderCoconut.CoconutRenderer) renderer(EntityCoconut.class)).func_76986_a(coconut, 0, 0, 0, 0F, 0F);
	}
}
