// Stand-in for Forge's ShapedOreRecipe: a pattern of ingredients (stacks or ore names), placed anywhere in the grid or mirrored.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	protected ItemStack output;
	protected NonNullList<Ingredient> input;
	protected int width;
	protected int height;
	protected ResourceLocation group;

	/**
	 * recipe holds the pattern rows first (strings, a space for an empty cell), then each key character followed by its
	 * ingredient (ItemStack, Item, Block, ore name or Ingredient).
	 */
	public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe)
	{
		this.group = group;
		this.output = result.func_77946_l();

		int index = 0;
		StringBuilder shape = new StringBuilder();
		// Rows are read only as separate strings: a leading mirrored flag or a String[] of rows,
		// which Forge's parser accepts, is not taken here, so mirroring is always tried.
		while (index < recipe.length && recipe[index] instanceof String)
		{
			String row = (String) recipe[index++];
			width = row.length();
			height++;
			shape.append(row);
		}

		Map<Character, Ingredient> keys = new HashMap<Character, Ingredient>();
		keys.put(' ', Ingredient.field_193370_a);
		for (; index + 1 < recipe.length; index += 2) keys.put((Character) recipe[index], CraftingHelper.getIngredient(recipe[index + 1]));

		input = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
		for (int cell = 0; cell < shape.length(); cell++) input.set(cell, keys.get(shape.charAt(cell)));
	}

	@Override
	public ItemStack func_77571_b() { return output; }

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		for (int x = 0; x <= grid.func_174922_i() - width; x++)
			for (int y = 0; y <= grid.func_174923_h() - height; y++)
				if (checkMatch(grid, x, y, false) || checkMatch(grid, x, y, true)) return true;
		return false;
	}

	/** The pattern at offset (startX, startY), mirrored or not, and nothing outside it. */
	protected boolean checkMatch(InventoryCrafting grid, int startX, int startY, boolean mirror)
	{
		for (int x = 0; x < grid.func_174922_i(); x++)
		{
			for (int y = 0; y < grid.func_174923_h(); y++)
			{
				int subX = x - startX;
				int subY = y - startY;
				Ingredient target = Ingredient.field_193370_a;

				if (subX >= 0 && subY >= 0 && subX < width && subY < height)
					target = input.get((mirror ? width - subX - 1 : subX) + subY * width);

				if (!target.apply(grid.func_70463_b(x, y))) return false;
			}
		}
		return true;
	}

	public NonNullList<Ingredient> func_192400_c() { return input; }

	public String func_193358_e() { return group == null ? "" : group.toString(); }
}
