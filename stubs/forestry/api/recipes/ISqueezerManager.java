// Stand-in for Forestry's API: the squeezer's recipes (an item pressed into a fluid, maybe leaving a remnant).
package forestry.api.recipes;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerManager
{
	void addRecipe(int timePerItem, ItemStack resources, FluidStack liquid, ItemStack remnants, int chance);

	void addRecipe(int timePerItem, ItemStack resources, FluidStack liquid);

	/** What the squeezer asks for the item it holds: the first recipe for it, or null. */
	ISqueezerRecipe findMatchingRecipe(ItemStack resource);
}
