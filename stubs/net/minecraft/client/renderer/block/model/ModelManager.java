// Stand-in for Minecraft's ModelManager: holds the baked models; a resource reload bakes them and tells mods.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.common.MinecraftForge;

public class ModelManager
{
	private IRegistry<ModelResourceLocation, IBakedModel> modelRegistry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
	private IBakedModel defaultModel;

	public ModelManager() { this.defaultModel = bakeMissing(); }

	/** Bakes every model in use, then posts ModelBakeEvent with them (as Forge does). */
	public void func_110549_a(IResourceManager resourceManager)
	{
		// Ignores the resource manager and has no texture map or block shapes to reload, unlike
		// Minecraft's.
		this.modelRegistry = new ModelLoader().setupModelRegistry();
		this.defaultModel = bakeMissing();
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(this.modelRegistry));
	}

	/** The model baked for the location, else the missing model. */
	public IBakedModel func_174953_a(ModelResourceLocation location)
	{
		IBakedModel model = modelRegistry.func_82594_a(location);
		return model == null ? defaultModel : model;
	}

	public IBakedModel func_174951_a() { return defaultModel; }

	private static IBakedModel bakeMissing()
	{
		IModel missing = ModelLoaderRegistry.getMissingModel();
		// Each texture becomes a fresh sprite named after its location; no atlas is stitched.
		return missing.bake(missing.getDefaultState(), DefaultVertexFormats.field_176599_b, location -> new net.minecraft.client.renderer.texture.TextureAtlasSprite(location.toString()));
	}
}
