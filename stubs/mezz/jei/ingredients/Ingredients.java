// Stand-in for JEI's own Ingredients: the inputs and outputs a recipe wrapper reports, kept by ingredient class.
package mezz.jei.ingredients;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredients;

public class Ingredients implements IIngredients
{
	private final Map<Class<?>, List<List<?>>> inputs = new HashMap<Class<?>, List<List<?>>>();
	private final Map<Class<?>, List<List<?>>> outputs = new HashMap<Class<?>, List<List<?>>>();

	@Override
	public <T> void setInputLists(Class<? extends T> ingredientClass, List<List<T>> input)
	{
		inputs.put(ingredientClass, new ArrayList<List<?>>(input));
	}

	@Override
	public <T> void setOutput(Class<? extends T> ingredientClass, T output)
	{
		List<List<?>> list = new ArrayList<List<?>>();
		list.add(Collections.singletonList(output));
		outputs.put(ingredientClass, list);
	}

	@Override
	public <T> List<List<T>> getInputs(Class<? extends T> ingredientClass) { return get(inputs, ingredientClass); }

	@Override
	public <T> List<List<T>> getOutputs(Class<? extends T> ingredientClass) { return get(outputs, ingredientClass); }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <T> List<List<T>> get(Map<Class<?>, List<List<?>>> map, Class<? extends T> ingredientClass)
	{
		List<List<?>> list = map.get(ingredientClass);
		return list == null ? new ArrayList<List<T>>() : (List) list;
	}
}
