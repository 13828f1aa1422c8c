// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.gui;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public interface IGuiIngredientGroup<T>
{
	void init(int slotIndex, boolean input, int xPosition, int yPosition);

	void set(int slotIndex, @Nullable List<T> ingredients);

	void set(int slotIndex, @Nullable T ingredient);

	Map<Integer, ? extends IGuiIngredient<T>> getGuiIngredients();
}
