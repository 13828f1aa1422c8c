// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api;

import java.util.Collection;

import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

public interface IModRegistry
{
	<T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid);

	void addRecipes(Collection<?> recipes, String recipeCategoryUid);

	<T> void addIngredientInfo(T ingredient, Class<? extends T> ingredientClass, String... descriptionKeys);

	IRecipeTransferRegistry getRecipeTransferRegistry();
}
