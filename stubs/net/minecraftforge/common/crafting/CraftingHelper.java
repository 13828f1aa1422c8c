// Stand-in for Forge's CraftingHelper: only the members this mod calls.
package net.minecraftforge.common.crafting;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

public class CraftingHelper
{
	public static Ingredient getIngredient(Object obj)
	{
		if (obj instanceof Ingredient) return (Ingredient) obj;
		if (obj instanceof ItemStack) return Ingredient.func_193369_a(((ItemStack) obj).func_77946_l());
		if (obj instanceof Item) return Ingredient.func_193369_a(new ItemStack((Item) obj, 1, OreDictionary.WILDCARD_VALUE));
		if (obj instanceof Block) return Ingredient.func_193369_a(new ItemStack((Block) obj, 1, OreDictionary.WILDCARD_VALUE));
		if (obj instanceof String) return new OreIngredient((String) obj);
		return null;
	}
}
