// Stand-in for JEI's API: only the members this mod overrides.
package mezz.jei.api.recipe;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;

public interface IRecipeCategory<T extends IRecipeWrapper>
{
	String getUid();

	String getTitle();

	String getModName();

	IDrawable getBackground();

	@Nullable
	default IDrawable getIcon() { return null; }

	void setRecipe(IRecipeLayout recipeLayout, T recipeWrapper, IIngredients ingredients);
}
