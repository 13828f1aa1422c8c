// Stand-in for JEI's API: only the members this mod overrides.
package mezz.jei.api.recipe.transfer;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IRecipeLayout;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public interface IRecipeTransferHandler<C extends Container>
{
	Class<C> getContainerClass();

	@Nullable
	IRecipeTransferError transferRecipe(C container, IRecipeLayout recipeLayout, EntityPlayer player, boolean maxTransfer, boolean doTransfer);
}
