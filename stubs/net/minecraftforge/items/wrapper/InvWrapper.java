// Stand-in for Forge's InvWrapper: an item handler over an IInventory.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Two wrappers of the same inventory are not equal here, unlike Forge's InvWrapper, whose equals
 * and hashCode follow the wrapped inventory.
 */
public class InvWrapper implements IItemHandlerModifiable
{
	private final IInventory inv;

	public InvWrapper(IInventory inv) { this.inv = inv; }

	public IInventory getInv() { return inv; }

	@Override
	public int getSlots() { return inv.func_70302_i_(); }

	@Override
	public ItemStack getStackInSlot(int slot) { return inv.func_70301_a(slot); }

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if (stack.func_190926_b()) return ItemStack.field_190927_a;

		ItemStack inSlot = inv.func_70301_a(slot);
		if (!inSlot.func_190926_b())
		{
			if (inSlot.func_190916_E() >= Math.min(inSlot.func_77976_d(), getSlotLimit(slot))) return stack;
			if (!inSlot.func_77969_a(stack) || !ItemStack.func_77970_a(inSlot, stack)) return stack;
		}
		if (!inv.func_94041_b(slot, stack)) return stack;

		int room = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - inSlot.func_190916_E();
		int moved = Math.min(room, stack.func_190916_E());
		if (!simulate)
		{
			ItemStack placed = stack.func_77946_l();
			placed.func_190920_e(inSlot.func_190916_E() + moved);
			inv.func_70299_a(slot, placed);
			inv.func_70296_d();
		}
		if (moved >= stack.func_190916_E()) return ItemStack.field_190927_a;
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(moved);
		return rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		if (amount == 0) return ItemStack.field_190927_a;
		ItemStack inSlot = inv.func_70301_a(slot);
		if (inSlot.func_190926_b()) return ItemStack.field_190927_a;

		if (simulate)
		{
			ItemStack copy = inSlot.func_77946_l();
			copy.func_190920_e(Math.min(inSlot.func_190916_E(), amount));
			return copy;
		}
		ItemStack taken = inv.func_70298_a(slot, Math.min(inSlot.func_190916_E(), amount));
		inv.func_70296_d();
		return taken;
	}

	@Override
	public int getSlotLimit(int slot) { return inv.func_70297_j_(); }

	@Override
	public void setStackInSlot(int slot, ItemStack stack) { inv.func_70299_a(slot, stack); }
}
