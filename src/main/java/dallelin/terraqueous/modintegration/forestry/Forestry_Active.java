/*
 * Registers Forestry squeezer and fermenter recipes for this mod's fruit and saplings, and is run
 * once through init. Each group is registered only when the fluids and items it needs are
 * non-null, because FluidRegistry.getFluid returns null for a fluid that is not registered.
 */
package dallelin.terraqueous.modintegration.forestry;

import forestry.api.recipes.RecipeManagers;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;

public class Forestry_Active
{
	public static void init()
	{
		addRecipes();
	}

	private static void addRecipes()
	{
		Fluid biomass = FluidRegistry.getFluid("biomass"), juice = FluidRegistry.getFluid("juice"), honey = FluidRegistry.getFluid("honey");
		ItemStack mulch = Function.findItemStack("Forestry", "mulch");

		if (juice != null)
		{
			if (Values.itemMultiFood != null)
			{
				// Food metadata 0 through 12 are each registered as squeezable fruit.
				for (byte meta = 0; meta < 13; meta++)
				{
					ItemStack fruit = new ItemStack(Values.itemMultiFood, 1, meta);
					squeezer(fruit, juice, mulch);
				}
			}

			if (Values.blockPlants != null)
			{
				ItemStack fruit = new ItemStack(Values.blockPlants, 1, 2);
				squeezer(fruit, juice, mulch);
			}
		}

		if (biomass != null && Values.blockSapling != null)
		{
			// Sapling metadata 0 through 4 each get a plain biomass recipe, plus one recipe at the
			// higher 1.5 modifier for each extra fluid that is available.
			for (byte meta = 0; meta < 5; meta++)
			{
				ItemStack treeSapling = new ItemStack(Values.blockSapling, 1, meta);
				RecipeManagers.fermenterManager.addRecipe(treeSapling, 750, 1F, new FluidStack(biomass, 1)); // Biomass @ 1x

				if (juice != null) RecipeManagers.fermenterManager.addRecipe(treeSapling, 750, 1.5F, new FluidStack(biomass, 1), new FluidStack(juice, 1)); // Biomass @ 1.5x
				if (honey != null) RecipeManagers.fermenterManager.addRecipe(treeSapling, 750, 1.5F, new FluidStack(biomass, 1), new FluidStack(honey, 1)); // Biomass @ 1.5x
			}
		}
	}

	private static void squeezer(ItemStack fruit, Fluid juice, ItemStack mulch)
	{
		// When mulch is found, the squeezer also yields it as a by-product with chance 10.
		// Otherwise it yields only 200 units of juice, and in both cases the time is 10.
		if (mulch != null)
		{
			RecipeManagers.squeezerManager.addRecipe(10, fruit, new FluidStack(juice, 200), mulch, 10);
		}
		else RecipeManagers.squeezerManager.addRecipe(10, fruit, new FluidStack(juice, 200));
	}
}
