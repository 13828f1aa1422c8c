// Replaces part of the maker's core library: the ore-dictionary dye name of a stack.
package dallelin.core.common;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class DyeHelper
{
	/** Forge's dye ore names, in dye damage order (black 0 to white 15). */
	private static final List<String> DYES = Arrays.asList("dyeBlack", "dyeRed", "dyeGreen", "dyeBrown", "dyeBlue", "dyePurple", "dyeCyan", "dyeLightGray", "dyeGray", "dyePink", "dyeLime", "dyeYellow", "dyeLightBlue", "dyeMagenta", "dyeOrange", "dyeWhite");

	/** The dye ore name (such as "dyeLightBlue") the stack is registered under, or null when it is no dye. */
	public static String getDyeName(ItemStack stack)
	{
		if (stack.func_190926_b()) return null;
		for (int id : OreDictionary.getOreIDs(stack))
		{
			String name = OreDictionary.getOreName(id);
			if (DYES.contains(name)) return name;
		}
		return null;
	}
}
