/*
 * Shapeless recipe that recolors items: the grid must hold one or more stacks equal to the recipe
 * output plus exactly one dye. The result is that many output items with their RGB16 index set
 * from the dye's name. The match check and the result builder both run the same scan in
 * processInputs, so they agree.
 */
package dallelin.terraqueous.common.crafting;

import com.google.common.base.Strings;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.Function;
import dallelin.core.common.rgb16.IRGB16_Item;
import dallelin.core.common.rgb16.RGB16Helper;

public class RecolorRecipe extends ShapelessRecipes
{
	public RecolorRecipe(String group, ItemStack output, NonNullList<Ingredient> ingredients)
	{
		super(group, output, ingredients);
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv)
	{
		// A null pair means the grid failed the scan; otherwise left is the dye name and right the
		// number of matching items, e.g. three items plus one dye give three recolored items.
		Pair<String, Integer> data = processInputs(inv);
		if (data != null)
		{
			ItemStack stack = func_77571_b().func_77946_l();
			// The stack size becomes the matched item count, and the output's item is cast to
			// IRGB16_Item, so this recipe's output has to be such an item.
			stack.func_190920_e(data.getRight());
			((IRGB16_Item) stack.func_77973_b()).setRGB16(stack, RGB16Helper.getIndexFor(data.getLeft()));
			return stack;
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting inv, World world)
	{
		return processInputs(inv) != null;
	}

	private Pair<String, Integer> processInputs(InventoryCrafting inv)
	{
		int count = 0;
		String dye = null;

		for (int index = 0; index < inv.func_70302_i_(); index++)
		{
			ItemStack stack = inv.func_70301_a(index);
			if (!stack.func_190926_b())
			{
				// A second non-matching stack, or any stack without a dye name, rejects the whole
				// grid.
				if (!Function.areItemStacksEqual(func_77571_b(), stack, true))
				{
					if (dye != null) return null;

					String name = DyeHelper.getDyeName(stack);
					if (Strings.isNullOrEmpty(name)) return null;

					dye = name;
				}
				else count++;
			}
		}

		// Both a dye and at least one matching item are needed; a lone dye or undyed items give
		// null.
		return Strings.isNullOrEmpty(dye) || count <= 0 ? null : Pair.of(dye, count);
	}
}
