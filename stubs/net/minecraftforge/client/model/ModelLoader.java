// Stand-in for Forge's ModelLoader: item model locations and block state mappers set by mods, and the model bake.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.common.model.IModelState;

/**
 * The bake makes a model for every location that is used: each state of a block with a custom state mapper, each
 * item model location and each registered item variant. Custom loaders (ModelLoaderRegistry) serve the locations
 * they accept; every other location would come from a model file, and none are read here.
 */
public class ModelLoader
{
	private static final Map<Pair<Item, Integer>, ModelResourceLocation> customModels = new LinkedHashMap<Pair<Item, Integer>, ModelResourceLocation>();
	private static final Map<Block, IStateMapper> customStateMappers = new LinkedHashMap<Block, IStateMapper>();
	private static final Map<Item, Set<ResourceLocation>> itemVariants = new LinkedHashMap<Item, Set<ResourceLocation>>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model)
	{
		customModels.put(Pair.of(item, metadata), model);
	}

	public static void setCustomStateMapper(Block block, IStateMapper mapper) { customStateMappers.put(block, mapper); }

	/** Models an item may show besides its own (ModelBakery's); they are baked too. */
	public static void registerItemVariants(Item item, ResourceLocation... names)
	{
		Set<ResourceLocation> variants = itemVariants.get(item);
		if (variants == null) itemVariants.put(item, variants = new LinkedHashSet<ResourceLocation>());
		Collections.addAll(variants, names);
	}

	/** Hands the item model locations to the mesher. */
	public static void onRegisterItems(ItemModelMesher mesher)
	{
		for (Map.Entry<Pair<Item, Integer>, ModelResourceLocation> entry : customModels.entrySet())
			mesher.func_178086_a(entry.getKey().getLeft(), entry.getKey().getRight(), entry.getValue());
	}

	/** Stand-in bookkeeping: the model location set for each item and metadata. */
	public static Map<Pair<Item, Integer>, ModelResourceLocation> getCustomModelLocations() { return Collections.unmodifiableMap(customModels); }

	/** Stand-in bookkeeping: the model location of each state of the block, from its custom state mapper (empty without one). */
	public static Map<IBlockState, ModelResourceLocation> getStateModelLocations(Block block)
	{
		IStateMapper mapper = customStateMappers.get(block);
		return mapper == null ? Collections.<IBlockState, ModelResourceLocation>emptyMap() : mapper.func_178130_a(block);
	}

	/** Bakes the model of every location in use. */
	public IRegistry<ModelResourceLocation, IBakedModel> setupModelRegistry()
	{
		// Only these locations are baked; Forge's loader also bakes the state models of every
		// registered block and the default model of every item.
		Set<ModelResourceLocation> locations = new LinkedHashSet<ModelResourceLocation>();
		for (Block block : customStateMappers.keySet()) locations.addAll(getStateModelLocations(block).values());
		locations.addAll(customModels.values());
		for (Set<ResourceLocation> variants : itemVariants.values())
			for (ResourceLocation variant : variants)
				locations.add(variant instanceof ModelResourceLocation ? (ModelResourceLocation) variant : new ModelResourceLocation(variant, "inventory"));

		// Each lookup makes a new sprite named after the location; Forge's getter returns the
		// sprite stitched into the block texture atlas, the same one for the same name.
		Function<ResourceLocation, TextureAtlasSprite> textures = location -> new TextureAtlasSprite(location.toString());
		IRegistry<ModelResourceLocation, IBakedModel> registry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
		for (ModelResourceLocation location : locations)
		{
			IModel model = ModelLoaderRegistry.getModelOrMissing(location);
			registry.func_82595_a(location, model.bake(model.getDefaultState(), DefaultVertexFormats.field_176599_b, textures));
		}
		return registry;
	}

	/** Stand-in for a model read from a model file: it has no faces, since none are read or drawn. */
	public static class StandInModel implements IModel
	{
		private final ResourceLocation location;

		public StandInModel(ResourceLocation location) { this.location = location; }

		@Override
		public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter)
		{
			return new StandInBakedModel(location, bakedTextureGetter.apply(location));
		}
	}

	/** The baked form of a StandInModel; it knows the location it was baked from. */
	public static class StandInBakedModel implements IBakedModel
	{
		private final ResourceLocation location;
		private final TextureAtlasSprite particle;

		public StandInBakedModel(ResourceLocation location, TextureAtlasSprite particle)
		{
			this.location = location;
			this.particle = particle;
		}

		public ResourceLocation getLocation() { return location; }

		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return Collections.emptyList(); }

		@Override
		public boolean func_177555_b() { return true; }

		@Override
		public boolean func_177556_c() { return false; }

		@Override
		public boolean func_188618_c() { return false; }

		@Override
		public TextureAtlasSprite func_177554_e() { return particle; }

		@Override
		public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }

		@Override
		public String toString() { return "StandInBakedModel{" + location + "}"; }
	}
}
