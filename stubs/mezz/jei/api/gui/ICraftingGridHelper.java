// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.gui;

import java.util.List;

public interface ICraftingGridHelper
{
	<T> void setInputs(IGuiIngredientGroup<T> ingredientGroup, List<List<T>> inputs);
}
