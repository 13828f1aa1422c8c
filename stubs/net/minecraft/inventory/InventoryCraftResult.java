// Stand-in for Minecraft's InventoryCraftResult: the one-slot inventory a crafting result shows in.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryCraftResult implements IInventory
{
	private ItemStack result = ItemStack.field_190927_a;

	@Override
	public int func_70302_i_() { return 1; }

	@Override
	public ItemStack func_70301_a(int index) { return result; }

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack taken = result;
		result = ItemStack.field_190927_a;
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int index) { return func_70298_a(index, 64); }

	@Override
	public void func_70299_a(int index, ItemStack stack) { result = stack; }

	@Override
	public int func_70297_j_() { return 64; }

	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer player) { return true; }

	@Override
	public boolean func_94041_b(int index, ItemStack stack) { return true; }

	@Override
	public ITextComponent func_145748_c_() { return new TextComponentString("Result"); }
}
