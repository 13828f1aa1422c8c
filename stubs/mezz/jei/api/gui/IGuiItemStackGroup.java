// Stand-in for JEI's API: the ingredient group of item stacks.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack>
{
}
