// Stand-in for Forestry's API: the fermenter's recipes (an item and a fluid it soaks in make another fluid).
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface IFermenterManager
{
	void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output, FluidStack liquid);

	/** Ferments in water. */
	void addRecipe(ItemStack resource, int fermentationValue, float modifier, FluidStack output);

	/** What the fermenter asks for the item and fluid it holds: the first recipe for both, or null. */
	IFermenterRecipe findMatchingRecipe(ItemStack resource, FluidStack liquid);
}
