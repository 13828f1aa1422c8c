// Replaces part of the maker's core library: the OBJ model loader, registered for the domains that use it.
package dallelin.core.forgefixes;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ICustomModelLoader;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;

public class OBJLoader implements ICustomModelLoader
{
	public static final OBJLoader INSTANCE = new OBJLoader();

	private final Set<String> domains = new HashSet<String>();

	/** Loads the .obj models of this resource domain from now on. */
	public void addDomain(String domain)
	{
		domains.add(domain.toLowerCase());
		ModelLoaderRegistry.registerLoader(this);
	}

	@Override
	public boolean accepts(ResourceLocation modelLocation)
	{
		return domains.contains(modelLocation.func_110624_b()) && modelLocation.func_110623_a().endsWith(".obj");
	}

	/** The stand-in renderer reads no OBJ geometry, so an OBJ model loads as the missing model. */
	@Override
	public IModel loadModel(ResourceLocation modelLocation) { return ModelLoaderRegistry.getMissingModel(); }
}
