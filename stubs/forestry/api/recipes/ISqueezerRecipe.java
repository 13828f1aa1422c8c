// Stand-in for Forestry's API: one squeezer recipe.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerRecipe
{
	ItemStack getResource();

	int getProcessingTime();

	FluidStack getFluidOutput();

	ItemStack getRemnants();

	int getRemnantsChance();
}
