// Stand-in for JEI's own RecipeLayout: the slots a category sets up for one recipe, and what each slot holds.
package mezz.jei.gui.recipes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiIngredientGroup;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;

import net.minecraft.item.ItemStack;

public class RecipeLayout implements IRecipeLayout
{
	private final GuiItemStackGroup itemStacks = new GuiItemStackGroup();
	private final Map<Class<?>, GuiIngredientGroup<?>> groups = new HashMap<Class<?>, GuiIngredientGroup<?>>();

	public RecipeLayout() { groups.put(ItemStack.class, itemStacks); }

	@Override
	public IGuiItemStackGroup getItemStacks() { return itemStacks; }

	@Override
	@SuppressWarnings("unchecked")
	public <T> IGuiIngredientGroup<T> getIngredientsGroup(Class<T> ingredientClass)
	{
		GuiIngredientGroup<?> group = groups.get(ingredientClass);
		if (group == null) groups.put(ingredientClass, group = new GuiIngredientGroup<T>());
		return (IGuiIngredientGroup<T>) group;
	}

	public static class GuiIngredientGroup<T> implements IGuiIngredientGroup<T>
	{
		private final Map<Integer, GuiIngredient<T>> slots = new TreeMap<Integer, GuiIngredient<T>>();

		/**
		 * The position arguments are ignored in this stub; JEI's group keeps them to draw the
		 * slot.
		 */
		@Override
		public void init(int slotIndex, boolean input, int xPosition, int yPosition) { slots.put(slotIndex, new GuiIngredient<T>(input)); }

		@Override
		public void set(int slotIndex, List<T> ingredients)
		{
			GuiIngredient<T> slot = slots.get(slotIndex);
			if (slot == null) throw new IllegalArgumentException("Slot " + slotIndex + " was not initialized with init()");
			slot.all = ingredients == null ? new ArrayList<T>() : new ArrayList<T>(ingredients);
		}

		@Override
		public void set(int slotIndex, T ingredient) { set(slotIndex, ingredient == null ? null : Collections.singletonList(ingredient)); }

		@Override
		public Map<Integer, GuiIngredient<T>> getGuiIngredients() { return Collections.unmodifiableMap(slots); }
	}

	public static class GuiItemStackGroup extends GuiIngredientGroup<ItemStack> implements IGuiItemStackGroup
	{
	}

	/** One slot: input or output, and the ingredients it cycles through (the first is the one shown). */
	public static class GuiIngredient<T> implements IGuiIngredient<T>
	{
		private final boolean input;
		private List<T> all = new ArrayList<T>();

		GuiIngredient(boolean input) { this.input = input; }

		@Override
		public T getDisplayedIngredient() { return all.isEmpty() ? null : all.get(0); }

		@Override
		public List<T> getAllIngredients() { return Collections.unmodifiableList(all); }

		@Override
		public boolean isInput() { return input; }
	}
}
