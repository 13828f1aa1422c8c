// Stand-in for Minecraft's Slot: only the members this mod and the core replacement call.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
	private final int slotIndex;
	public final IInventory field_75224_c;
	public int field_75222_d;
	public int field_75223_e;
	public int field_75221_f;

	public Slot(IInventory inventory, int index, int x, int y)
	{
		this.field_75224_c = inventory;
		this.slotIndex = index;
		this.field_75223_e = x;
		this.field_75221_f = y;
	}

	/** Reports how many items were taken out of a crafting result, when the stack grew from the first to the second. */
	public void func_75220_a(ItemStack before, ItemStack after)
	{
		int amount = after.func_190916_E() - before.func_190916_E();
		if (amount > 0) func_75210_a(after, amount);
	}

	protected void func_75210_a(ItemStack stack, int amount) {}

	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
	{
		func_75218_e();
		return stack;
	}

	public boolean func_75214_a(ItemStack stack) { return true; }

	public ItemStack func_75211_c() { return field_75224_c.func_70301_a(slotIndex); }

	public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }

	public void func_75215_d(ItemStack stack)
	{
		field_75224_c.func_70299_a(slotIndex, stack);
		func_75218_e();
	}

	public void func_75218_e() { field_75224_c.func_70296_d(); }

	public int func_75219_a() { return field_75224_c.func_70297_j_(); }

	public int func_178170_b(ItemStack stack) { return func_75219_a(); }

	public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(slotIndex, amount); }

	public boolean func_82869_a(EntityPlayer player) { return true; }
}
