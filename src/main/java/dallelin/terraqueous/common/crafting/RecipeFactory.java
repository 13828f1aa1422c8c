/*
 * Holds the Recolor recipe factory, which lets ShapelessOreRecipe parse the JSON and then rebuilds
 * the recipe as a RecolorRecipe from the parsed group, output and ingredients.
 */
package dallelin.terraqueous.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class RecipeFactory
{
	public static class Recolor implements IRecipeFactory
	{
		@Override
		public IRecipe parse(JsonContext context, JsonObject json)
		{
			ShapelessOreRecipe recipe = ShapelessOreRecipe.factory(context, json);
			return new RecolorRecipe(recipe.func_193358_e(), recipe.func_77571_b(), recipe.func_192400_c());
		}
	}
}
