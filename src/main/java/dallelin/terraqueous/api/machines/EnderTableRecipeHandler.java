package dallelin.terraqueous.api.machines;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import dallelin.terraqueous.api.machines.IEnderTableRecipe.EnumOption;

/** Provides access to the Ender Table Recipe system */
public class EnderTableRecipeHandler
{
	/** Instance of the Ender Table Recipe Handler */
	public static final EnderTableRecipeHandler INSTANCE = new EnderTableRecipeHandler();

	/**
	 * Kept in insertion order, and getRecipe returns the first match, so an earlier recipe wins
	 * when several accept the same inputs and option.
	 */
	private List<IEnderTableRecipe> tableRecipes = new ArrayList<IEnderTableRecipe>();

	/** Add a Ender Table Recipe to the list */
	public void addEnderTableRecipe(IEnderTableRecipe recipe)
	{
		// Duplicates are not rejected, so the same recipe added twice is listed twice.
		tableRecipes.add(recipe);
	}

	/** Remove a Ender Table Recipe from the list */
	public void removeEnderTableRecipe(IEnderTableRecipe recipe)
	{
		// List.remove drops only the first equal entry, so a recipe added twice stays listed once.
		if (tableRecipes.contains(recipe))
			tableRecipes.remove(recipe);
	}

	/** Returns an immutable copy of the Ender Table Recipes currently in the list */
	public List<IEnderTableRecipe> getTableRecipes()
	{
		// This is a snapshot, so later adds and removals do not show in a list already returned.
		return ImmutableList.copyOf(tableRecipes);
	}

	/** Retrieve a RecipeSet based on the input and the search parameters. May return an empty set, but never null.*/
	public RecipeSet getRecipes(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, World world)
	{
		return RecipeSet.create(enchantStack, materialStack, available, world);
	}

	/** Retrieve a recipe by the given search parameters. May return null */
	public IEnderTableRecipe getRecipe(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, @Nonnull EnumOption option, World world)
	{
		// The first recipe whose matches() accepts these inputs for this option wins.
		for (IEnderTableRecipe recipe: tableRecipes)
			if (recipe.matches(enchantStack, materialStack, available, option, world))
				return recipe;

		return null;
	}

	/** Check to see if there are any Recipe results using hasEnchantResult method below */
	public boolean hasAnyEnchantResult(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, World world)
	{
		RecipeSet recipes = getRecipes(enchantStack, materialStack, available, world);
		return hasAnyEnchantResult(recipes, enchantStack, materialStack);
	}

	/** Check to see if there are any Recipe results using hasEnchantResult method below */
	public boolean hasAnyEnchantResult(RecipeSet recipes, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack)
	{
		// EMPTY means no option matched, so the per-option checks can be skipped.
		if (recipes == null || recipes.isEmpty()) return false;

		// Indices 0, 1 and 2 map to FIRST, SECOND and THIRD.
		for (int i=0; i<3; i++)
			if (hasEnchantResult(recipes.get(i), enchantStack, materialStack, EnumOption.byIndex(i)))
				return true;

		return false;
	}

	/** Check to see if a recipe has a non-empty result */
	public boolean hasEnchantResult(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		// A null recipe counts as having no result, because getEnchantResult handles null.
		return !getEnchantResult(recipe, enchantStack, materialStack, option).func_190926_b();
	}

	@Nonnull
	public ItemStack getEnchantResult(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		return recipe == null ? ItemStack.field_190927_a : recipe.getResult(enchantStack, materialStack, option);
	}

	public int getExpCost(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		// A null recipe costs nothing; the material cost below does the same.
		return recipe == null ? 0 : recipe.getExpCost(enchantStack, materialStack, option);
	}

	public int getMaterialCost(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		return recipe == null ? 0 : recipe.getMaterialCost(enchantStack, materialStack, option);
	}

	public String getTooltip(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		// A null recipe gives an empty tooltip.
		return recipe == null ? "" : recipe.getTooltip(enchantStack, materialStack, option);
	}

	public boolean obfuscateTooltip(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		return recipe == null || recipe.obfuscateTooltip(enchantStack, materialStack, option);
	}

	/** Called when the enchanting process has finished. */
	public void doneEnchant(IEnderTableRecipe recipe, @Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, @Nonnull EnumOption option, World world)
	{
		if (recipe != null)
			recipe.doneEnchant(enchantStack, materialStack, available, option, world);
	}

	// Holds the recipes matched for each of the three options
	public static class RecipeSet
	{
		/**
		 * This is the shared instance isEmpty compares by identity; it is the only set whose three
		 * slots are all null.
		 */
		public static final RecipeSet EMPTY = new RecipeSet(null, null, null);

		private final IEnderTableRecipe first;
		private final IEnderTableRecipe second;
		private final IEnderTableRecipe third;

		public static RecipeSet create(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, World world)
		{
			IEnderTableRecipe first = EnderTableRecipeHandler.INSTANCE.getRecipe(enchantStack, materialStack, available, EnumOption.FIRST, world);
			IEnderTableRecipe second = EnderTableRecipeHandler.INSTANCE.getRecipe(enchantStack, materialStack, available, EnumOption.SECOND, world);
			IEnderTableRecipe third = EnderTableRecipeHandler.INSTANCE.getRecipe(enchantStack, materialStack, available, EnumOption.THIRD, world);

			// EMPTY is returned only when all three lookups fail, so a set with one or two null
			// slots is not empty.
			return (first == null && second == null && third == null) ? RecipeSet.EMPTY : new RecipeSet(first, second, third);
		}

		private RecipeSet(IEnderTableRecipe first, IEnderTableRecipe second, IEnderTableRecipe third)
		{
			this.first = first;
			this.second = second;
			this.third = third;
		}

		public boolean isEmpty(){ return this == RecipeSet.EMPTY; }
		/**
		 * Relies on the ordinals of FIRST, SECOND and THIRD being 0, 1 and 2, matching the slots.
		 */
		public IEnderTableRecipe get(EnumOption option){ return get(option.ordinal()); }
		public IEnderTableRecipe get(int index)
		{
			switch (MathHelper.func_76125_a(index, 0, 2))
			{
				case 0: return first;
				case 1: return second;
				case 2: return third;
			}

			return null;
		}
	}
}
