/*
 * Expands every registered ender table recipe into JEI wrappers, one for each option whose inputs
 * and result resolve. For each option, the first enchant stack and the first material stack are
 * fed back into the recipe to get the result and the costs.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.IEnderTableRecipe;

public class EnderTableHandlers
{
	public static List<EnderTableRecipeWrapper> buildRecipeList()
	{
		EnderTableRecipeHandler handler = EnderTableRecipeHandler.INSTANCE;

		List<EnderTableRecipeWrapper> list = new ArrayList<>();

		for (IEnderTableRecipe recipe : handler.getTableRecipes())
		{
			// An exception drops the remaining options of that recipe. Wrappers already added for
			// it are kept, and the loop moves on to the next recipe.
			try
			{
				// Options are looked up by index 0, 1 and 2.
				for (int index = 0; index < 3; index++)
				{
					IEnderTableRecipe.EnumOption option = IEnderTableRecipe.EnumOption.byIndex(index);

					Pair<Ingredient, Ingredient> inputs = recipe.getInput(option);
					if (inputs != null && inputs.getLeft() != null && inputs.getRight() != null)
					{
						ItemStack[] inputEnchant = inputs.getLeft().func_193365_a();
						// An option with no enchant stack, or whose first enchant stack is empty,
						// is skipped. So is an option that gives an empty result.
						if (inputEnchant == null || inputEnchant.length == 0) continue;
						ItemStack enchantStack = inputEnchant[0];
						if (enchantStack.func_190926_b()) continue;

						ItemStack[] inputMaterial = inputs.getRight().func_193365_a();
						// A missing material falls back to an empty stack, but only for the result
						// and cost calls; the raw array is still passed to the wrapper.
						ItemStack materialStack = (inputMaterial == null || inputMaterial.length == 0) ? ItemStack.field_190927_a : inputMaterial[0];

						ItemStack result = recipe.getResult(enchantStack, materialStack, option);
						if (result.func_190926_b()) continue;

						int expCost = recipe.getExpCost(enchantStack, materialStack, option);
						int matCost = recipe.getMaterialCost(enchantStack, materialStack, option);
						float ePower = recipe.getEPower(enchantStack, materialStack, option);

						list.add(new EnderTableRecipeWrapper(result, inputEnchant, inputMaterial, expCost, matCost, ePower));
					}
				}
			}
			catch (Exception ex)
			{
				// Do Nothing
			}
		}

		return list;
	}
}
