// Stand-in for Forge's BrewingRecipeRegistry: the registered brewing recipes and the lookup over them.
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BrewingRecipeRegistry
{
	/**
	 * The list starts empty, unlike Forge, which first adds its vanilla potion recipe.
	 */
	private static final List<IBrewingRecipe> recipes = new ArrayList<IBrewingRecipe>();

	public static boolean addRecipe(IBrewingRecipe recipe) { return recipes.add(recipe); }

	/** The first recipe's result for the pair, EMPTY when none applies. */
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient)
	{
		if (input.func_190926_b() || input.func_190916_E() != 1 || ingredient.func_190926_b()) return ItemStack.field_190927_a;
		for (IBrewingRecipe recipe : recipes)
		{
			ItemStack output = recipe.getOutput(input, ingredient);
			if (!output.func_190926_b()) return output;
		}
		return ItemStack.field_190927_a;
	}
}
