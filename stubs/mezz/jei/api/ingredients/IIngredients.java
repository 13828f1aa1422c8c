// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients
{
	<T> void setInputLists(Class<? extends T> ingredientClass, List<List<T>> inputs);

	<T> void setOutput(Class<? extends T> ingredientClass, T output);

	<T> List<List<T>> getInputs(Class<? extends T> ingredientClass);

	<T> List<List<T>> getOutputs(Class<? extends T> ingredientClass);
}
