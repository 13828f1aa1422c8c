// Stand-in for Forestry's API: one fermenter recipe.
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public interface IFermenterRecipe
{
	ItemStack getResource();

	FluidStack getFluidResource();

	int getFermentationValue();

	float getModifier();

	Fluid getOutput();
}
