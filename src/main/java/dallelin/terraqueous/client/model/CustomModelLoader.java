/*
 * Claims two model locations in the terraqueous domain and builds them in code rather than from
 * files. getPath normalises a location so that one check works whether the loader is asked for a
 * variant, a models/ path, or an item/ or block/ file, and both accepts and loadModel rely on it.
 * The tool location yields a lambda model that bakes to a ModelTool carrying only a particle
 * sprite. The pergola location yields ModelPergola, which bakes every frame and side part up front
 * into a map. BakedPergola then looks that map up per state at render time.
 */
package dallelin.terraqueous.client.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.common.block.BlockPergola;

/**
 * Serves the two models of this mod that are not model files: "terraqueous:builtin/tool", which
 * shows a mode tool by its mode (ModelTool), and "terraqueous:pergola", the one model every pergola
 * state maps to, put together from part models by the variant and the side styles of the block.
 * Both are asked for either as a variant location or as an item or block model file.
 */
@SideOnly(Side.CLIENT)
public class CustomModelLoader implements ICustomModelLoader
{
	/**
	 * Resolved through the bake's texture getter and used only as the tool's particle.
	 */
	private static final ResourceLocation MISSING_TEXTURE = new ResourceLocation("missingno");

	@Override
	public boolean accepts(ResourceLocation modelLocation)
	{
		String path = getPath(modelLocation);
		return path != null && (path.equals("builtin/tool") || path.equals("pergola"));
	}

	@Override
	public IModel loadModel(ResourceLocation modelLocation) throws Exception
	{
		if ("builtin/tool".equals(getPath(modelLocation)))
			return (state, format, textures) -> new ModelTool(textures.apply(MISSING_TEXTURE));

		// Only the pergola path reaches this point, because accepts lets nothing else through.
		return new ModelPergola();
	}

	/**
	 * The path within this mod's domain without the models/, item/ or block/ folders, or null for
	 * another domain.
	 */
	private static String getPath(ResourceLocation location)
	{
		// Other domains give null, which accepts treats as a refusal.
		if (!location.func_110624_b().equals("terraqueous")) return null;
		String path = location.func_110623_a();
		if (path.startsWith("models/")) path = path.substring(7);
		// Only one item/ or block/ folder is stripped, and only after models/ is removed. For
		// example, models/block/pergola becomes block/pergola and then pergola, and
		// models/item/builtin/tool becomes builtin/tool.
		if (path.startsWith("item/") || path.startsWith("block/")) path = path.substring(path.indexOf('/') + 1);
		return path;
	}

	/**
	 * The pergola's parts are the model files block/pergola/VARIANT (the frame with its cover) and
	 * block/pergola/SIDE_STYLE for each side style that is not none (SIDE nd, ed, sd, wd or xd).
	 */
	private static class ModelPergola implements IModel
	{
		@Override
		public IBakedModel bake(IModelState state, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter)
		{
			Map<String, IBakedModel> parts = new HashMap<String, IBakedModel>();

			// One frame part is baked per variant, keyed by the variant's toString, which is the
			// same key the quad lookup builds from getEnumType.
			for (BlockPergola.EnumType type : BlockPergola.EnumType.values())
				parts.put(type.toString(), bakePart(type.toString(), format, bakedTextureGetter));

			for (PropertyEnum<BlockPergola.EnumStyle> side : BakedPergola.SIDES)
			{
				for (BlockPergola.EnumStyle style : BlockPergola.EnumStyle.values())
				{
					// Each key joins the property name, an underscore and the style, matching the
					// key BakedPergola builds. NONE gets no part, since the quad lookup never asks
					// for it.
					String name = side.func_177701_a() + "_" + style;
					if (style != BlockPergola.EnumStyle.NONE) parts.put(name, bakePart(name, format, bakedTextureGetter));
				}
			}

			return new BakedPergola(parts);
		}

		private static IBakedModel bakePart(String name, VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> bakedTextureGetter)
		{
			// A part file that is absent comes back from getModelOrMissing in place of the part,
			// so one missing file does not stop the pergola from baking.
			IModel part = ModelLoaderRegistry.getModelOrMissing(new ResourceLocation("terraqueous", "block/pergola/" + name));
			// Each part bakes with its own default state, so the IModelState given to the
			// pergola's bake is not applied to its parts.
			return part.bake(part.getDefaultState(), format, bakedTextureGetter);
		}
	}

	private static class BakedPergola implements IBakedModel
	{
		@SuppressWarnings("unchecked")
		private static final PropertyEnum<BlockPergola.EnumStyle>[] SIDES = new PropertyEnum[] { BlockPergola.NDATA, BlockPergola.EDATA, BlockPergola.SDATA, BlockPergola.WDATA, BlockPergola.XDATA };

		private final Map<String, IBakedModel> parts;

		private BakedPergola(Map<String, IBakedModel> parts)
		{
			this.parts = parts;
		}

		/**
		 * The frame of the state's variant, then each side part the extended state's styles ask for.
		 * Without a state (an item) the bare top frame is shown.
		 */
		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
		{
			// The item case always shows the TOP_NONE frame and never any side parts.
			if (state == null) return parts.get(BlockPergola.EnumType.TOP_NONE.toString()).func_188616_a(null, side, rand);

			// The frame's quads are copied into a new list because side quads are appended below,
			// and the part's own list must stay as it is for later calls.
			List<BakedQuad> quads = new ArrayList<BakedQuad>(parts.get(BlockPergola.getEnumType(state).toString()).func_188616_a(state, side, rand));
			// The side styles come from a second block state stored under EIBS. A plain state, or
			// a null value, gives the frame alone.
			IBlockState extras = state instanceof IExtendedBlockState ? ((IExtendedBlockState) state).getValue(BlockPergola.EIBS) : null;

			if (extras != null)
			{
				for (PropertyEnum<BlockPergola.EnumStyle> property : SIDES)
				{
					// A style property that the extras state lacks counts as NONE, so only present
					// styles other than NONE add quads.
					BlockPergola.EnumStyle style = extras.func_177228_b().containsKey(property) ? extras.func_177229_b(property) : BlockPergola.EnumStyle.NONE;
					if (style != BlockPergola.EnumStyle.NONE) quads.addAll(parts.get(property.func_177701_a() + "_" + style).func_188616_a(state, side, rand));
				}
			}

			return quads;
		}

		@Override
		public boolean func_177555_b()
		{
			return true;
		}

		@Override
		public boolean func_177556_c()
		{
			return true;
		}

		@Override
		public boolean func_188618_c()
		{
			return false;
		}

		@Override
		public TextureAtlasSprite func_177554_e()
		{
			// The particle is always the TOP_NONE frame's, whatever state is drawn.
			return parts.get(BlockPergola.EnumType.TOP_NONE.toString()).func_177554_e();
		}

		@Override
		public ItemOverrideList func_188617_f()
		{
			return ItemOverrideList.field_188022_a;
		}
	}
}
