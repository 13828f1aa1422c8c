// Stand-in for Minecraft's ShapelessRecipes: ingredients in any order, each stack in the grid taking one.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	private final ItemStack field_77580_a;
	public final NonNullList<Ingredient> field_77579_b;
	private final String field_194138_c;

	public ShapelessRecipes(String group, ItemStack output, NonNullList<Ingredient> ingredients)
	{
		this.field_194138_c = group;
		this.field_77580_a = output;
		this.field_77579_b = ingredients;
	}

	@Override
	public ItemStack func_77571_b() { return field_77580_a; }

	public NonNullList<Ingredient> func_192400_c() { return field_77579_b; }

	public String func_193358_e() { return field_194138_c; }

	/** Every stack in the grid takes a different ingredient, and every ingredient is taken. */
	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) { return matchesEach(field_77579_b, grid); }

	/** Shared with Forge's ore recipe: each grid stack takes one ingredient, and none is left. */
	public static boolean matchesEach(List<Ingredient> ingredients, InventoryCrafting grid)
	{
		List<Ingredient> left = new ArrayList<Ingredient>(ingredients);
		for (int index = 0; index < grid.func_70302_i_(); index++)
		{
			ItemStack stack = grid.func_70301_a(index);
			if (stack.func_190926_b()) continue;
			boolean found = false;
			// Each stack takes the first remaining ingredient that accepts it, with no
			// backtracking, so ingredients [A or B, A] fail on stacks A then B, while Minecraft
			// finds any full pairing.
			for (int i = 0; i < left.size() && !found; i++)
				if (left.get(i).apply(stack)) { left.remove(i); found = true; }
			if (!found) return false;
		}
		return left.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }
}
