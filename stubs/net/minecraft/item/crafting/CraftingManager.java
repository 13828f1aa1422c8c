// Stand-in for Minecraft's CraftingManager: the registered crafting recipes and the lookups over them.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public class CraftingManager
{
	public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = new RegistryNamespaced<ResourceLocation, IRecipe>();

	public static void func_193372_a(ResourceLocation name, IRecipe recipe)
	{
		recipe.setRegistryName(name);
		field_193380_a.func_82595_a(name, recipe);
	}

	/** The first registered recipe the grid matches, or null. */
	public static IRecipe func_192413_b(InventoryCrafting grid, World world)
	{
		for (IRecipe recipe : field_193380_a)
			if (recipe.func_77569_a(grid, world)) return recipe;
		return null;
	}

	public static ItemStack func_82787_a(InventoryCrafting grid, World world)
	{
		IRecipe recipe = func_192413_b(grid, world);
		return recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(grid);
	}

	/** What the matching recipe leaves in each grid slot; with no recipe, the grid's own stacks. */
	public static NonNullList<ItemStack> func_180303_b(InventoryCrafting grid, World world)
	{
		IRecipe recipe = func_192413_b(grid, world);
		if (recipe != null) return recipe.func_179532_b(grid);

		NonNullList<ItemStack> stacks = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
		for (int index = 0; index < stacks.size(); index++) stacks.set(index, grid.func_70301_a(index));
		return stacks;
	}
}
