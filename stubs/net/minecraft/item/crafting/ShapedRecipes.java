// Stand-in for Minecraft's ShapedRecipes: a pattern of ingredients, placed anywhere in the grid or mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	public final int field_77576_b;
	public final int field_77577_c;
	public final NonNullList<Ingredient> field_77574_d;
	private final ItemStack field_77575_e;
	public final String field_194137_e;

	public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		this.field_194137_e = group;
		this.field_77576_b = width;
		this.field_77577_c = height;
		this.field_77574_d = ingredients;
		this.field_77575_e = result;
	}

	@Override
	public ItemStack func_77571_b() { return field_77575_e; }

	public NonNullList<Ingredient> func_192400_c() { return field_77574_d; }

	public String func_193358_e() { return field_194137_e; }

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world)
	{
		for (int x = 0; x <= grid.func_174922_i() - field_77576_b; x++)
			for (int y = 0; y <= grid.func_174923_h() - field_77577_c; y++)
				if (checkMatch(grid, x, y, true) || checkMatch(grid, x, y, false)) return true;
		return false;
	}

	/** The pattern at offset (startX, startY), mirrored or not, and nothing outside it. */
	private boolean checkMatch(InventoryCrafting grid, int startX, int startY, boolean mirror)
	{
		for (int x = 0; x < grid.func_174922_i(); x++)
			for (int y = 0; y < grid.func_174923_h(); y++)
			{
				int subX = x - startX, subY = y - startY;
				Ingredient target = Ingredient.field_193370_a;
				if (subX >= 0 && subY >= 0 && subX < field_77576_b && subY < field_77577_c)
					target = field_77574_d.get((mirror ? field_77576_b - subX - 1 : subX) + subY * field_77576_b);
				if (!target.apply(grid.func_70463_b(x, y))) return false;
			}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return field_77575_e.func_77946_l(); }
}
