// Stand-in for Minecraft's ItemModelMesher: the model location of each item and metadata, looked up in the baked models.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemModelMesher
{
	private final Map<Pair<Item, Integer>, ModelResourceLocation> locations = new HashMap<Pair<Item, Integer>, ModelResourceLocation>();
	private final ModelManager modelManager;

	public ItemModelMesher(ModelManager modelManager) { this.modelManager = modelManager; }

	/** The model of the stack's item at its metadata, the missing model when none was registered. */
	public IBakedModel func_178089_a(ItemStack stack)
	{
		// Uses the metadata even for damageable items, which Minecraft looks up at 0, and has no
		// mesh definitions.
		ModelResourceLocation location = locations.get(Pair.of(stack.func_77973_b(), stack.func_77952_i()));
		return location == null ? modelManager.func_174951_a() : modelManager.func_174953_a(location);
	}

	public void func_178086_a(Item item, int meta, ModelResourceLocation location) { locations.put(Pair.of(item, meta), location); }

	public ModelManager func_178083_a() { return modelManager; }
}
