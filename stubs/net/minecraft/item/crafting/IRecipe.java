// Stand-in for Minecraft's IRecipe: only the members this mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe>
{
	boolean func_77569_a(InventoryCrafting grid, World world);

	ItemStack func_77572_b(InventoryCrafting grid);

	ItemStack func_77571_b();

	/** What each grid slot leaves behind once crafted: the container item of its stack (a bucket for a milk bucket). */
	default NonNullList<ItemStack> func_179532_b(InventoryCrafting grid)
	{
		NonNullList<ItemStack> left = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
		for (int index = 0; index < left.size(); index++)
		{
			ItemStack stack = grid.func_70301_a(index);
			// The container item is returned as is here, while Forge gives EMPTY when it is
			// damageable and past its maximum damage.
			if (!stack.func_190926_b() && stack.func_77973_b().hasContainerItem(stack)) left.set(index, stack.func_77973_b().getContainerItem(stack));
		}
		return left;
	}
}
