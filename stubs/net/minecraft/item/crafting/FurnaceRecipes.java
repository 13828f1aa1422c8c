// Stand-in for Minecraft's FurnaceRecipes: the smelting list, input stack to output stack and experience.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class FurnaceRecipes
{
	/**
	 * The instance starts empty here, while Minecraft's constructor adds the vanilla smelting
	 * recipes.
	 */
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experienceList = new LinkedHashMap<ItemStack, Float>();

	public static FurnaceRecipes func_77602_a() { return INSTANCE; }

	public void func_151394_a(ItemStack input, ItemStack output, float experience)
	{
		// This stub keeps a recipe whose input already smelts, while Forge logs it and skips it.
		smeltingList.put(input, output);
		experienceList.put(output, experience);
	}

	/** The output for the input (a wildcard damage matches any), EMPTY when none. */
	public ItemStack func_151395_a(ItemStack input)
	{
		for (Map.Entry<ItemStack, ItemStack> entry : smeltingList.entrySet())
			if (matches(input, entry.getKey())) return entry.getValue();
		return ItemStack.field_190927_a;
	}

	public float func_151398_b(ItemStack output)
	{
		for (Map.Entry<ItemStack, Float> entry : experienceList.entrySet())
			if (matches(output, entry.getKey())) return entry.getValue();
		return 0.0F;
	}

	private boolean matches(ItemStack stack, ItemStack key)
	{
		return key.func_77973_b() == stack.func_77973_b() && (key.func_77960_j() == OreDictionary.WILDCARD_VALUE || key.func_77960_j() == stack.func_77960_j());
	}
}
