// Stand-in for Forge's IBrewingRecipe: only the members this mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;

public interface IBrewingRecipe
{
	boolean isInput(ItemStack input);

	boolean isIngredient(ItemStack ingredient);

	/** The result of brewing the ingredient into the input, EMPTY when this recipe doesn't apply. */
	ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
