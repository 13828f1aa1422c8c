// Stand-in for Forge's ModelLoaderRegistry: the custom model loaders, asked before the model files.
package net.minecraftforge.client.model;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

/** No model files are shipped with the stand-in, so a location no custom loader accepts gets a model with no faces. */
public class ModelLoaderRegistry
{
	private static final Set<ICustomModelLoader> loaders = new LinkedHashSet<ICustomModelLoader>();
	private static final IModel MISSING = new ModelLoader.StandInModel(new ModelResourceLocation("builtin/missing", "missing"));

	public static void registerLoader(ICustomModelLoader loader) { loaders.add(loader); }

	/** The model from the first registered loader that accepts the location, else the (faceless) model file's. */
	public static IModel getModel(ResourceLocation location) throws Exception
	{
		for (ICustomModelLoader loader : loaders)
			if (loader.accepts(location)) return loader.loadModel(location);
		// A new model is made on every call here, while Forge caches the model for each location.
		return new ModelLoader.StandInModel(location);
	}

	/** Like getModel; a model that fails to load gives the missing model. */
	public static IModel getModelOrMissing(ResourceLocation location)
	{
		try { return getModel(location); }
		catch (Exception e) { return MISSING; }
	}

	public static IModel getMissingModel() { return MISSING; }
}
