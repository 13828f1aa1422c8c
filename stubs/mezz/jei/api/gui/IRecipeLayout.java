// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.gui;

public interface IRecipeLayout
{
	IGuiItemStackGroup getItemStacks();

	<T> IGuiIngredientGroup<T> getIngredientsGroup(Class<T> ingredientClass);
}
