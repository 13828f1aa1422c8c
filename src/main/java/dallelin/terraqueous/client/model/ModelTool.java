/*
 * Routes each mode-tool stack to a baked model chosen from its NBT. registerModels must run before
 * baking so that every mode model gets baked at all. buildCache must then run after each bake to
 * copy those models, found by their tool_ prefix, into the static cache. The override list reads
 * that cache for each stack through getModelLocation. The instance itself draws no quads and only
 * supplies a particle sprite.
 */
package dallelin.terraqueous.client.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemCloudStaff;
import dallelin.terraqueous.common.item.ItemMultiTool;

/**
 * The built-in model "terraqueous:builtin/tool" of the tools whose mode is switched (cloud staff,
 * multitool, scythe). It has no faces of its own: for each stack it shows the model of the tool's
 * current mode, one model per mode, named tool_cloudstaff_MODE, tool_multitool_TYPE and
 * tool_scythe_FORM_MODE (FORM large or small).
 */
@SideOnly(Side.CLIENT)
public class ModelTool implements IBakedModel
{
	/**
	 * The mode models as they were baked last, by location. Rebuilt on every bake, since each
	 * resource reload bakes new models.
	 */
	private static final Map<ModelResourceLocation, IBakedModel> cache = new HashMap<ModelResourceLocation, IBakedModel>();

	/**
	 * The sprite that CustomModelLoader's bake lambda resolves for missingno.
	 */
	private final TextureAtlasSprite particle;
	/**
	 * Each instance has its own override list, but all of them read the one static cache, so they
	 * always see the models from the latest buildCache.
	 */
	private final ItemOverrideList overrides = new ItemOverrideList(Collections.emptyList())
	{
		@Override
		public IBakedModel handleItemState(IBakedModel originalModel, ItemStack stack, World world, EntityLivingBase entity)
		{
			// A mode whose model did not bake keeps this faceless model.
			IBakedModel model = cache.get(getModelLocation(stack));
			return model != null ? model : originalModel;
		}
	};

	public ModelTool(TextureAtlasSprite particle)
	{
		this.particle = particle;
	}

	/**
	 * Registers every mode model as a variant of its tool, so each is baked. Tools that are turned
	 * off are skipped.
	 */
	public static void registerModels()
	{
		if (Values.itemCloudStaff != null)
		{
			for (ItemCloudStaff.EnumMode mode : ItemCloudStaff.EnumMode.values())
				ModelLoader.registerItemVariants(Values.itemCloudStaff, cloudStaff(mode));
		}

		if (Values.itemMultiTool != null)
		{
			for (ItemMultiTool.EnumType type : ItemMultiTool.EnumType.values())
				ModelLoader.registerItemVariants(Values.itemMultiTool, multiTool(type));
		}

		if (Values.itemScythe != null)
		{
			// Scythe modes are plain ints from 0 to 3, each with a large and a small model, which
			// makes eight in all.
			for (int mode = 0; mode < 4; mode++)
				ModelLoader.registerItemVariants(Values.itemScythe, scythe(false, mode), scythe(true, mode));
		}
	}

	/**
	 * Takes the baked mode models out of the model registry of this bake.
	 */
	public static void buildCache(IRegistry<ModelResourceLocation, IBakedModel> registry)
	{
		// Cleared first so that models from an earlier reload are not kept when a location is no
		// longer baked.
		cache.clear();

		for (ModelResourceLocation location : registry.func_148742_b())
		{
			// Only terraqueous locations whose path starts with tool_ are kept, which are exactly
			// the names built by cloudStaff, multiTool and scythe.
			if (location.func_110624_b().equals("terraqueous") && location.func_110623_a().startsWith("tool_")) cache.put(location, registry.func_82594_a(location));
		}
	}

	/**
	 * The model location for the stack's mode, or null for an item that is not a mode tool. The mode
	 * is read from the stack's NBT without writing to it; a stack without a tag shows the default the
	 * item itself would write: LIGHT for the cloud staff, PICKAXE for the multitool, the large scythe
	 * in mode 0.
	 */
	public static ModelResourceLocation getModelLocation(ItemStack stack)
	{
		Item item = stack.func_77973_b();
		NBTTagCompound tag = stack.func_77978_p();

		// Each item is compared with the instance held in Values, so a tool whose field is null
		// never matches. The item != null test stops a null item from equalling such a null field.
		// A tagless multitool passes an empty name to byName, and a scythe tag without a sickle
		// flag reads as large.
		if (item != null && item == Values.itemCloudStaff)
			return cloudStaff(tag == null ? ItemCloudStaff.EnumMode.LIGHT : ItemCloudStaff.EnumMode.byName(tag.func_74779_i("mode")));
		else if (item != null && item == Values.itemMultiTool)
			return multiTool(ItemMultiTool.EnumType.byName(tag == null ? "" : tag.func_74779_i("tool")));
		else if (item != null && item == Values.itemScythe)
			return scythe(tag != null && tag.func_74767_n("sickle"), tag == null ? 0 : tag.func_74771_c("mode"));

		// Null reaches the cache lookup, where no null key is ever stored, so the stack keeps the
		// faceless model.
		return null;
	}

	private static ModelResourceLocation cloudStaff(ItemCloudStaff.EnumMode mode)
	{
		// The mode's toString becomes the path, so a mode printing as X gives
		// terraqueous:tool_cloudstaff_X#inventory.
		return new ModelResourceLocation("terraqueous:tool_cloudstaff_" + mode, "inventory");
	}

	private static ModelResourceLocation multiTool(ItemMultiTool.EnumType type)
	{
		return new ModelResourceLocation("terraqueous:tool_multitool_" + type, "inventory");
	}

	private static ModelResourceLocation scythe(boolean sickle, int mode)
	{
		// For example, the sickle form in mode 2 gives terraqueous:tool_scythe_small_2#inventory.
		return new ModelResourceLocation("terraqueous:tool_scythe_" + (sickle ? "small_" : "large_") + mode, "inventory");
	}

	@Override
	public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
	{
		// There are no quads of its own, so a stack whose mode model is missing shows nothing.
		return Collections.emptyList();
	}

	@Override
	public boolean func_177555_b()
	{
		return true;
	}

	@Override
	public boolean func_177556_c()
	{
		return false;
	}

	@Override
	public boolean func_188618_c()
	{
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return particle;
	}

	@Override
	public ItemOverrideList func_188617_f()
	{
		return overrides;
	}
}
