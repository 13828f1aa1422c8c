// Stand-in for Forge's ICustomModelLoader: serves the models it accepts instead of the model files.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public interface ICustomModelLoader
{
	boolean accepts(ResourceLocation modelLocation);

	IModel loadModel(ResourceLocation modelLocation) throws Exception;
}
