/*
 * Runs after a craft: if the result equals the talisman_unbaked stack, each non-empty grid slot
 * other than Items.field_151119_aD has its count raised by one, so those ingredients stay in the
 * grid.
 */
package dallelin.terraqueous.common.crafting;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;

public class CraftingHandler
{
	public static CraftingHandler INSTANCE = new CraftingHandler();

	public void onCrafting(ItemStack result, IInventory matrix)
	{
		if (Values.itemMain != null)
		{
			if (Function.areItemStacksEqual(result, Values.stacks.get("talisman_unbaked")))
			{
				// Every ingredient except the clay is given back
				ItemStack stack;
				for (byte slot = 0; slot < matrix.func_70302_i_(); slot++)
				{
					stack = matrix.func_70301_a(slot);
					if (!stack.func_190926_b())
					{
						if (stack.func_77973_b() == Items.field_151119_aD) continue;
						stack.func_190917_f(1);
					}
				}
			}
		}
	}
}
