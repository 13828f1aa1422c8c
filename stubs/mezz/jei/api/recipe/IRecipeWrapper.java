// Stand-in for JEI's API: only the members this mod overrides; drawing does nothing here.
package mezz.jei.api.recipe;

import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.client.Minecraft;

public interface IRecipeWrapper
{
	void getIngredients(IIngredients ingredients);

	default void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {}

	default List<String> getTooltipStrings(int mouseX, int mouseY) { return Collections.emptyList(); }
}
