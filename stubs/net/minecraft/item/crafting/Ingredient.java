// Stand-in for Minecraft's Ingredient: only the members this mod calls.
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class Ingredient implements Predicate<ItemStack>
{
	public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0])
	{
		@Override
		public boolean apply(ItemStack stack) { return stack.func_190926_b(); }
	};

	private final ItemStack[] matchingStacks;

	protected Ingredient(ItemStack... stacks) { this.matchingStacks = stacks; }

	public ItemStack[] func_193365_a() { return matchingStacks; }

	@Override
	public boolean apply(ItemStack stack)
	{
		if (stack == null) return false;
		for (ItemStack match : matchingStacks)
			if (match.func_77973_b() == stack.func_77973_b() && (match.func_77960_j() == OreDictionary.WILDCARD_VALUE || match.func_77960_j() == stack.func_77960_j())) return true;
		return false;
	}

	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		if (stacks.length == 0) return field_193370_a;
		for (ItemStack stack : stacks) if (!stack.func_190926_b()) return new Ingredient(stacks);
		return field_193370_a;
	}
}
