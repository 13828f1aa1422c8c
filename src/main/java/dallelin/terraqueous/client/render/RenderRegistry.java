/*
 * Wires up all terraqueous client rendering through one private instance. The static
 * renderingPreInit adds the terraqueous domain to OBJLoader and sets block state mappers, the
 * custom model loader, item model locations, and entity and tile-entity renderers. renderingInit
 * then registers block colour handlers and loads foliage colour maps into
 * FoliageColor.colorBuffer. Most steps check the matching Values block or item for null and skip
 * that feature when it is absent. onModelBakeEvent passes the baked model registry to
 * ModelTool.buildCache and only fires if an instance of this class is registered on an event bus.
 */
package dallelin.terraqueous.client.render;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import dallelin.core.client.ClientFunction;
import dallelin.core.common.item.NameMapper;
import dallelin.core.forgefixes.OBJLoader;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.model.CustomModelLoader;
import dallelin.terraqueous.client.model.ModelTool;
import dallelin.terraqueous.common.entity.EntityCloudPainting;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.entity.EntityEarthPainting;
import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * renderingPreInit must run before models are baked: state mappers, the model loader and item model
 * locations only take effect if set first. renderingInit then needs loaded resources for the
 * colormaps.
 */
public class RenderRegistry
{
	private static RenderRegistry INSTANCE = new RenderRegistry();

	/**
	 * Read once when INSTANCE is created and used only to load the colormap images.
	 */
	private Minecraft mc = FMLClientHandler.instance().getClient();

	public static void renderingPreInit()
	{
		OBJLoader.INSTANCE.addDomain("terraqueous");
		INSTANCE.registerCustomStateMappers();
		ModelLoaderRegistry.registerLoader(new CustomModelLoader());
		INSTANCE.registerItemModels();
		INSTANCE.registerEntityRendering();
		INSTANCE.registerTileEntityRendering();
	}

	public static void renderingInit()
	{
		INSTANCE.registerColorize();
		INSTANCE.loadFoliageColors();
	}

	/**
	 * Rebuilds ModelTool's cache from the event's model registry each time models are baked.
	 */
	@SubscribeEvent
	public void onModelBakeEvent(ModelBakeEvent event)
	{
		ModelTool.buildCache(event.getModelRegistry());
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void registerCustomStateMappers()
	{
		if (Values.blockBorder != null)
		{
			ModelLoader.setCustomStateMapper(Values.blockBorder, new StateMapperBase()
			{
				@Override
				protected ModelResourceLocation func_178132_a(IBlockState state)
				{
					// The variant string is split on commas and each entry on '='. Entry 0 holds
					// the value shared by the sides, and entries 1 to 4 feed east, north, south
					// and west in the format below. A side whose entry reads true takes entry 0's
					// value and any other side gets none, so entry 0 = wave with only the north
					// entry true yields east=none,north=wave,post=wave,south=none,west=none.
					String property = this.func_178131_a(state.func_177228_b());
					String[] values = new String[] { "wave", "none", "none", "none", "none" };
					String[] split = property.split(",");
					values[0] = split[0].split("=")[1];
					values[1] = split[2].split("=")[1].equals("true") ? values[0] : "none";
					values[2] = split[1].split("=")[1].equals("true") ? values[0] : "none";
					values[3] = split[3].split("=")[1].equals("true") ? values[0] : "none";
					values[4] = split[4].split("=")[1].equals("true") ? values[0] : "none";

					// For speed, the post is dropped when opposite sides match but the two axes
					// differ: north and south speed with east and west none gives post=none, while
					// four speed sides keep post=speed.
					if (values[0].equalsIgnoreCase("speed") && (values[1].equals(values[3]) && values[2].equals(values[4])) && !values[1].equals(values[2])) values[0] = "none";

					// Argument 1 is the post, 2 north, 3 east, 4 south and 5 west, written out in
					// alphabetical key order.
					property = String.format("east=%3$s,north=%2$s,post=%1$s,south=%4$s,west=%5$s", (Object[]) values);
					return new ModelResourceLocation("terraqueous:border", property);
				}
			});
		}

		if (Values.blockPergola != null)
		{
			StateMapperBase statePergola = new StateMapperBase()
			{
				@Override
				protected ModelResourceLocation func_178132_a(IBlockState state)
				{
					// Every pergola state maps to the one default variant, so its properties never
					// pick a model.
					return new ModelResourceLocation("terraqueous:pergola");
				}
			};
			ModelLoader.setCustomStateMapper(Values.blockPergola, statePergola);
		}

		if (Values.blockTypeCloud != null)
		{
			StateMapperBase stateMapperBase = new StateMapperBase()
			{
				@Override
				protected ModelResourceLocation func_178132_a(IBlockState state)
				{
					String property = this.func_178131_a(state.func_177228_b());

					// When the variant string contains colored, the cloudvariant value, matched
					// lazily up to the next '-' or non-word character, becomes none, so all such
					// states share one model. For example, cloudvariant=x,type=colored becomes
					// cloudvariant=none,type=colored. A value with no character after it is left
					// as is.
					if (property.contains("colored")) property = property.replaceFirst("(?<=cloudvariant=)(.*?)(?=[-\\W])", "none");

					return new ModelResourceLocation(Block.field_149771_c.func_177774_c(state.func_177230_c()), property);
				}
			};

			ModelLoader.setCustomStateMapper(Values.blockTypeCloud, stateMapperBase);
		}

		if (Values.blockTypeEarth != null)
		{
			StateMapperBase stateMapperBase = new StateMapperBase()
			{
				@Override
				protected ModelResourceLocation func_178132_a(IBlockState state)
				{
					String property = this.func_178131_a(state.func_177228_b());

					// Same rewrite as the cloud mapper, applied to the treevariant value.
					if (property.contains("colored")) property = property.replaceFirst("(?<=treevariant=)(.*?)(?=[-\\W])", "none");

					return new ModelResourceLocation(Block.field_149771_c.func_177774_c(state.func_177230_c()), property);
				}
			};

			ModelLoader.setCustomStateMapper(Values.blockTypeEarth, stateMapperBase);
		}

		// The foliage blocks drop these two BlockLeaves properties from their variant strings, so
		// their values never select a model.
		unlist(Values.blockTreeFoliage1, BlockLeaves.field_176236_b, BlockLeaves.field_176237_a);
		unlist(Values.blockTreeFoliage2, BlockLeaves.field_176236_b, BlockLeaves.field_176237_a);
		unlist(Values.blockTreeFoliage3, BlockLeaves.field_176236_b, BlockLeaves.field_176237_a);
		unlist(Values.blockTreeFoliage4, BlockLeaves.field_176236_b, BlockLeaves.field_176237_a);
		unlist(Values.blockTreeFoliageCB, BlockLeaves.field_176236_b, BlockLeaves.field_176237_a);
	}

	private void unlist(Block block, IProperty... properties)
	{
		if (block != null)
		{
			StateMapperBase mapper = new StateMapperBase()
			{
				@Override
				protected ModelResourceLocation func_178132_a(IBlockState state)
				{
					// Copying into a LinkedHashMap lets properties be removed without touching the
					// state's own map, while the remaining entries keep their order.
					Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(state.func_177228_b());
					for (IProperty iprop : properties)
						map.remove(iprop);
					String property = this.func_178131_a(map);

					if (property.contains("treevariant=coconut"))
					{
						// For coconut foliage, any value of flower, fruit, stalk_bare or
						// stalk_grow becomes normal, so those states share the normal model. The
						// replace applies to every property carrying those values.
						property = property.replace("=flower", "=normal").replace("=fruit", "=normal").replace("=stalk_bare", "=normal").replace("=stalk_grow", "=normal");
					}

					return new ModelResourceLocation(Block.field_149771_c.func_177774_c(state.func_177230_c()), property);
				}
			};

			ModelLoader.setCustomStateMapper(block, mapper);
		}
	}

	private void registerItemModels()
	{
		// Blocks
		registerItemModels(Values.blockBorder, "BlockBorder");
		registerItemModels(Values.blockCloudFancy, "BlockCloudFancy");
		registerItemModels(Values.blockClouds, "BlockClouds");
		registerItemModels(Values.blockCrafting, "BlockCrafting");
		registerItemModels(Values.blockDoodad, "BlockDoodad");
		registerItemModels(Values.blockEarthOre, "BlockEarthOre");
		registerItemModels(Values.blockEnderTable, "BlockEnderTable");
		registerItemModels(Values.blockFlowerCluster, "BlockFlowerCluster");
		registerItemModels(Values.blockFlowerPot, "BlockFlowerPot");
		registerItemModels(Values.blockFlowerSingle, "BlockFlowerSingle");
		registerItemModels(Values.blockHay, "BlockHay");
		registerItemModels(Values.blockPergola, "BlockPergola");
		registerItemModels(Values.blockPlants, "BlockPlants");
		registerItemModels(Values.blockTallGrass, "BlockTallGrass");

		// Tree Blocks
		registerItemModels(Values.blockPlanks, "BlockPlanks");
		registerItemModels(Values.blockSapling, "BlockSapling");
		registerItemModels(Values.blockTreeTrunk1, "BlockTreeTrunk1");
		registerItemModels(Values.blockTreeTrunk2, "BlockTreeTrunk2");
		registerItemModels(Values.blockTreeFoliage1, "BlockTreeFoliage1");
		registerItemModels(Values.blockTreeFoliage2, "BlockTreeFoliage2");
		registerItemModels(Values.blockTreeFoliage3, "BlockTreeFoliage3");
		registerItemModels(Values.blockTreeFoliage4, "BlockTreeFoliage4");
		registerItemModels(Values.blockTreeFoliageCB, "BlockTreeFoliageCB");

		// Custom Blocks
		registerItemModels(Values.blockTypeCloud, "BlockTypeCloud");
		registerItemModels(Values.blockTypeEarth, "BlockTypeEarth");

		// Items
		registerItemModels(Values.itemCloudTalisman, "ItemCloudTalisman");
		registerItemModels(Values.itemColorizer, "ItemColorizer");
		registerItemModels(Values.itemEnderMonocle, "ItemEnderMonocle");
		registerItemModels(Values.itemMain, "ItemMain");
		registerItemModels(Values.itemMultiFood, "ItemMultiFood");

		// Custom Items
		registerCustomModel(Values.itemCloudStaff, 0, new ModelResourceLocation("terraqueous:builtin/tool", "inventory"));
		// Hammer metadata 0 and 1 both point at the same model.
		registerCustomModel(Values.itemHammer, 0, new ModelResourceLocation("terraqueous:tool_hammer", "inventory"));
		registerCustomModel(Values.itemHammer, 1, new ModelResourceLocation("terraqueous:tool_hammer", "inventory"));
		registerCustomModel(Values.itemMultiTool, 0, new ModelResourceLocation("terraqueous:builtin/tool", "inventory"));
		registerCustomModel(Values.itemPitchfork, 0, new ModelResourceLocation("terraqueous:tool_pitchfork", "inventory"));
		registerCustomModel(Values.itemScythe, 0, new ModelResourceLocation("terraqueous:builtin/tool", "inventory"));

		ModelTool.registerModels();
		
		registerItemModels(Values.blockTallGrass, "BlockTallGrass");
	}

	private void registerItemModels(Block block, String key)
	{
		// The block is turned into its item and passed on, and the item overload checks that
		// result for null again.
		if (block != null) registerItemModels(Item.func_150898_a(block), key);
	}

	private void registerItemModels(Item item, String key)
	{
		if (item != null)
		{
			// One model location is set per metadata entry the name mapper holds for the key, and
			// a key with no entries sets nothing.
			for (Map.Entry<Integer, NameMapper.NameData> entry : Values.nameMapper.getAllDataFor(key).entrySet())
			{
				ModelLoader.setCustomModelResourceLocation(item, entry.getKey(), entry.getValue().getResource());
			}
		}
	}

	private void registerCustomModel(Item item, int meta, ModelResourceLocation resource)
	{
		if (item != null) ModelLoader.setCustomModelResourceLocation(item, meta, resource);
	}

	private void registerColorize()
	{
		ClientFunction.registerColorize(Values.blockBorder);
		ClientFunction.registerColorize(Values.blockCrafting);
		ClientFunction.registerColorize(Values.blockFlowerPot);
		ClientFunction.registerColorize(Values.blockHay);
		ClientFunction.registerColorize(Values.blockPergola);
		ClientFunction.registerColorize(Values.blockTallGrass);
		ClientFunction.registerColorize(Values.blockTreeFoliage1);
		ClientFunction.registerColorize(Values.blockTreeFoliage2);
		ClientFunction.registerColorize(Values.blockTreeFoliage3);
		ClientFunction.registerColorize(Values.blockTreeFoliage4);
		ClientFunction.registerColorize(Values.blockTreeFoliageCB);
		ClientFunction.registerColorize(Values.blockTypeCloud);
		ClientFunction.registerColorize(Values.blockTypeEarth);
	}

	private void loadFoliageColors()
	{
		// Buffers 0 to 2 load only with trees enabled. Without trees, buffer 0 still loads when
		// the plants block exists, and buffer 3 depends only on the pergola.
		if (Configuration.BLOCKS.addTrees)
		{
			loadFoliageColorBuffer(0, "lightvibrant");
			loadFoliageColorBuffer(1, "darkmedium");
			loadFoliageColorBuffer(2, "plumcherry");
		}
		else
		{
			if (Values.blockPlants != null) loadFoliageColorBuffer(0, "lightvibrant");
		}

		if (Values.blockPergola != null) loadFoliageColorBuffer(3, "lifedeath");
	}

	private void loadFoliageColorBuffer(int buffer, String image)
	{
		try
		{
			// Any exception while loading is swallowed, leaving that colorBuffer slot as it was.
			FoliageColor.colorBuffer[buffer] = TextureUtil.func_110986_a(this.mc.func_110442_L(), new ResourceLocation("terraqueous", "textures/colormap/" + image + ".png"));
		}
		catch (Exception ignored)
		{}
	}

	private void registerEntityRendering()
	{
		// Both painting entities share RenderPaintings.INSTANCE and are tied to itemMain, while
		// the coconut renderer is tied to itemMultiFood.
		if (Values.itemMain != null)
		{
			RenderingRegistry.registerEntityRenderingHandler(EntityEarthPainting.class, RenderPaintings.INSTANCE);
			RenderingRegistry.registerEntityRenderingHandler(EntityCloudPainting.class, RenderPaintings.INSTANCE);
		}

		if (Values.itemMultiFood != null) RenderingRegistry.registerEntityRenderingHandler(EntityCoconut.class, RenderCoconut.INSTANCE);
	}

	private void registerTileEntityRendering()
	{
		// Each tile-entity renderer is bound only when its block exists; TileEntitySFController
		// gets RenderStormForge only when blockCrafting exists.
		if (Values.blockCrafting != null) ClientRegistry.bindTileEntitySpecialRenderer(TileEntitySFController.class, new RenderStormForge());

		if (Values.blockEnderTable != null) ClientRegistry.bindTileEntitySpecialRenderer(TileEntityEnderTable.class, new RenderEnderTable());

		if (Values.blockFlowerPot != null) ClientRegistry.bindTileEntitySpecialRenderer(TileEntityFlowerPot.class, new RenderFlowerPot());
	}
}
