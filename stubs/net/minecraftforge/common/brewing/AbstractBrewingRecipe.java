// Stand-in for Forge's AbstractBrewingRecipe: a fixed input bottle, an ingredient and the bottle it brews into.
package net.minecraftforge.common.brewing;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public abstract class AbstractBrewingRecipe<T> implements IBrewingRecipe
{
	private final ItemStack input;
	private final T ingredient;
	private final ItemStack output;

	protected AbstractBrewingRecipe(ItemStack input, T ingredient, ItemStack output)
	{
		this.input = input;
		this.ingredient = ingredient;
		this.output = output;
		if (this.input.func_190926_b() || this.output.func_190926_b()) throw new IllegalArgumentException("Cannot create a brewing recipe with an empty input or output!");
	}

	@Override
	public boolean isInput(ItemStack stack) { return OreDictionary.itemMatches(this.getInput(), stack, false); }

	@Override
	public ItemStack getOutput(ItemStack input, ItemStack ingredient)
	{
		return isInput(input) && isIngredient(ingredient) ? getOutput().func_77946_l() : ItemStack.field_190927_a;
	}

	public ItemStack getInput() { return input; }

	public T getIngredient() { return ingredient; }

	public ItemStack getOutput() { return output; }
}
