// Stand-in for Minecraft's InventoryPlayer: only the members this mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryPlayer implements IInventory
{
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
	public int field_70461_c;
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer player) { this.field_70458_d = player; }

	public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }

	/** Moves the hotbar selection one slot against the wheel's direction, wrapping round the nine slots. */
	public void func_70453_c(int direction)
	{
		if (direction > 0) direction = 1;
		if (direction < 0) direction = -1;
		field_70461_c = ((field_70461_c - direction) % 9 + 9) % 9;
	}
	public ItemStack func_70445_o() { return itemStack; }
	public void func_70437_b(ItemStack stack) { this.itemStack = stack; }
	public int func_70302_i_() { return field_70462_a.size() + field_70460_b.size() + field_184439_c.size(); }

	public ItemStack func_70301_a(int index)
	{
		for (NonNullList<ItemStack> list : allInventories)
		{
			if (index < list.size()) return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack)
	{
		for (NonNullList<ItemStack> list : allInventories)
		{
			if (index < list.size()) { list.set(index, stack); return; }
			index -= list.size();
		}
	}

	public boolean func_70441_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return false;
		int before = stack.func_190916_E();
		// Merges into main slots in order only; Minecraft tries the selected and off-hand slots
		// first.
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
		{
			ItemStack slot = field_70462_a.get(i);
			if (!slot.func_190926_b() && slot.func_77985_e() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack))
			{
				int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
				if (moved > 0) { slot.func_190917_f(moved); stack.func_190918_g(moved); }
			}
		}
		for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++)
			if (field_70462_a.get(i).func_190926_b())
			{
				field_70462_a.set(i, stack.func_77946_l());
				stack.func_190920_e(0);
			}
		return stack.func_190916_E() < before;
	}

	public boolean func_70431_c(ItemStack stack)
	{
		for (NonNullList<ItemStack> list : allInventories)
			for (ItemStack slot : list) if (!slot.func_190926_b() && slot.func_77969_a(stack)) return true;
		return false;
	}

	public ItemStack func_70298_a(int index, int count)
	{
		ItemStack stack = func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
		ItemStack taken = stack.func_77979_a(count);
		if (stack.func_190926_b()) func_70299_a(index, ItemStack.field_190927_a);
		return taken;
	}

	public ItemStack func_70304_b(int index)
	{
		ItemStack stack = func_70301_a(index);
		func_70299_a(index, ItemStack.field_190927_a);
		return stack;
	}

	public int func_70297_j_() { return 64; }
	/**
	 * Does nothing in this stub; Minecraft counts each change to the inventory.
	 */
	public void func_70296_d() {}
	public boolean func_70300_a(EntityPlayer player) { return !field_70458_d.field_70128_L && player.func_70092_e(field_70458_d.field_70165_t, field_70458_d.field_70163_u, field_70458_d.field_70161_v) <= 64.0D; }
	public boolean func_94041_b(int index, ItemStack stack) { return true; }
	public ITextComponent func_145748_c_() { return new TextComponentTranslation("container.inventory"); }
}
