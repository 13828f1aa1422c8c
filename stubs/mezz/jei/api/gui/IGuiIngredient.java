// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.gui;

import java.util.List;

import javax.annotation.Nullable;

public interface IGuiIngredient<T>
{
	@Nullable
	T getDisplayedIngredient();

	List<T> getAllIngredients();

	boolean isInput();
}
