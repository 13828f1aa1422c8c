// Stand-in for Minecraft's SlotCrafting: the result slot of a crafting grid; taking the result uses up the grid.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class SlotCrafting extends Slot
{
	private final InventoryCrafting craftMatrix;
	private final EntityPlayer player;
	private int amountCrafted;

	public SlotCrafting(EntityPlayer player, InventoryCrafting craftMatrix, IInventory result, int index, int x, int y)
	{
		super(result, index, x, y);
		this.player = player;
		this.craftMatrix = craftMatrix;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) { return false; }

	@Override
	public ItemStack func_75209_a(int amount)
	{
		if (func_75216_d()) amountCrafted += Math.min(amount, func_75211_c().func_190916_E());
		return super.func_75209_a(amount);
	}

	@Override
	protected void func_75210_a(ItemStack stack, int amount)
	{
		amountCrafted += amount;
		func_75208_c(stack);
	}

	/** Tells the game a player crafted the stack. */
	protected void func_75208_c(ItemStack stack)
	{
		// Only fires the crafting event, whereas the game also calls the stack's onCrafting
		// (crafting stats and the item's onCreated) and unlocks the used recipe for the player.
		if (amountCrafted > 0) FMLCommonHandler.instance().firePlayerCraftingEvent(player, stack, craftMatrix);
		amountCrafted = 0;
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
	{
		func_75208_c(stack);
		ForgeHooks.setCraftingPlayer(player);
		NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(craftMatrix, player.field_70170_p);
		ForgeHooks.setCraftingPlayer(null);

		for (int index = 0; index < remaining.size(); index++)
		{
			ItemStack inGrid = craftMatrix.func_70301_a(index);
			ItemStack left = remaining.get(index);

			if (!inGrid.func_190926_b())
			{
				craftMatrix.func_70298_a(index, 1);
				inGrid = craftMatrix.func_70301_a(index);
			}

			if (!left.func_190926_b())
			{
				if (inGrid.func_190926_b()) craftMatrix.func_70299_a(index, left);
				else if (ItemStack.func_179545_c(inGrid, left) && ItemStack.func_77970_a(inGrid, left))
				{
					left.func_190917_f(inGrid.func_190916_E());
					craftMatrix.func_70299_a(index, left);
				}
				else if (!player.field_71071_by.func_70441_a(left)) player.func_71019_a(left, false);
			}
		}

		return stack;
	}
}
