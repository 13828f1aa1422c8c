/*
 * Fills the craft bench from a JEI recipe by sending the chosen input stacks to the server in a
 * PacketJeiCraftBench, tagged with the container's field_75152_c. When JEI is only checking
 * whether a transfer is possible, nothing is sent.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketJeiCraftBench;

public class CraftBenchTransferHandler implements IRecipeTransferHandler<ContainerCraftBench>
{
	@Override
	public Class<ContainerCraftBench> getContainerClass()
	{
		return ContainerCraftBench.class;
	}

	@Override
	public IRecipeTransferError transferRecipe(
		@Nonnull ContainerCraftBench container,
		@Nonnull IRecipeLayout recipeLayout,
		@Nonnull EntityPlayer player,
		boolean maxTransfer,
		boolean doTransfer)
	{
		if (doTransfer)
		{
			Map<Integer, ? extends IGuiIngredient<ItemStack>> input = recipeLayout.getItemStacks().getGuiIngredients();

			int slot = 0;
			List<ItemStack> list = new ArrayList<>();

			for (Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> entry : input.entrySet())
			{
				IGuiIngredient<ItemStack> ingredient = entry.getValue();

				// Only input slots count, so the output never enters the list.
				if (ingredient != null && ingredient.isInput())
				{
					// Caps the list at nine stacks; any further inputs are ignored.
					if (slot > 8) break;

					Object object = ingredient.getDisplayedIngredient();

					if (object instanceof ItemStack)
					{
						list.add((ItemStack) object);
						slot++;
					}
					else
					{
						// When there is no displayed ItemStack, the first listed alternative is
						// used, or an empty stack if there is none. This way every input still
						// takes one position in the list and later stacks keep their places.
						List<ItemStack> all = ingredient.getAllIngredients();
						object = !all.isEmpty() ? all.get(0) : null;
						list.add(object instanceof ItemStack ? (ItemStack) object : ItemStack.field_190927_a);
						slot++;
					}
				}
			}

			NetworkHandler.sendToServer(new PacketJeiCraftBench(
				container.field_75152_c,
				list));
		}

		// Returning null reports no error to JEI, both when only checking and after a transfer.
		return null;
	}
}
