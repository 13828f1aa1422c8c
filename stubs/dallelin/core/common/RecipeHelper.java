// Replaces part of the maker's core library: registers a mod's smelting and crafting recipes.
package dallelin.core.common;

import org.apache.logging.log4j.Logger;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class RecipeHelper
{
	private final String modid;
	private final Logger logger;

	public RecipeHelper(String modid, Logger logger)
	{
		this.modid = modid;
		this.logger = logger;
	}

	/** Smelting input gives output and xp; skipped (and logged) when either stack is empty. */
	public void addSmelting(ItemStack output, ItemStack input, float xp)
	{
		if (output.func_190926_b() || input.func_190926_b())
		{
			logger.error("Skipped a smelting recipe with an empty stack: " + input + " -> " + output);
			return;
		}
		FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
	}

	/** Registers the recipe as modid:name. */
	public void addRecipe(String name, IRecipe recipe)
	{
		recipe.setRegistryName(new ResourceLocation(modid, name));
		ForgeRegistries.RECIPES.register(recipe);
	}
}
