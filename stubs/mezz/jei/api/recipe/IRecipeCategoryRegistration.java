// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.recipe;

import mezz.jei.api.IJeiHelpers;

public interface IRecipeCategoryRegistration
{
	void addRecipeCategories(IRecipeCategory... recipeCategories);

	IJeiHelpers getJeiHelpers();
}
