// Stand-in for Minecraft's InventoryCrafting: the crafting grid; every change tells its container.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryCrafting implements IInventory
{
	private final NonNullList<ItemStack> stackList;
	private final int inventoryWidth;
	private final int inventoryHeight;
	private final Container eventHandler;

	public InventoryCrafting(Container eventHandler, int width, int height)
	{
		this.stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
		this.eventHandler = eventHandler;
		this.inventoryWidth = width;
		this.inventoryHeight = height;
	}

	@Override
	public int func_70302_i_() { return stackList.size(); }

	/**
	 * A negative index gives EMPTY here, where Minecraft's list lookup throws.
	 */
	@Override
	public ItemStack func_70301_a(int index) { return index >= 0 && index < func_70302_i_() ? stackList.get(index) : ItemStack.field_190927_a; }

	/** The stack at column row, line column of the grid; EMPTY outside it. */
	public ItemStack func_70463_b(int row, int column)
	{
		return row >= 0 && row < inventoryWidth && column >= 0 && column < inventoryHeight ? func_70301_a(row + column * inventoryWidth) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		if (index >= 0 && index < func_70302_i_()) stackList.set(index, ItemStack.field_190927_a);
		return stack;
	}

	@Override
	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77979_a(count);
		if (stack.func_190926_b()) stackList.set(index, ItemStack.field_190927_a);
		eventHandler.func_75130_a(this);
		return taken;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack)
	{
		stackList.set(index, stack);
		eventHandler.func_75130_a(this);
	}

	@Override
	public int func_70297_j_() { return 64; }

	@Override
	public void func_70296_d() {}

	@Override
	public boolean func_70300_a(EntityPlayer player) { return true; }

	@Override
	public boolean func_94041_b(int index, ItemStack stack) { return true; }

	@Override
	public ITextComponent func_145748_c_() { return new TextComponentTranslation("container.crafting"); }

	public int func_174923_h() { return inventoryHeight; }

	public int func_174922_i() { return inventoryWidth; }
}
