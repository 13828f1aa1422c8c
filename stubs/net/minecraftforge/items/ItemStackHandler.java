// Stand-in for Forge's ItemStackHandler: the default item handler the capability makes.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Has no onContentsChanged hook and no NBT serialization, unlike Forge's ItemStackHandler.
 */
public class ItemStackHandler implements IItemHandlerModifiable
{
	protected NonNullList<ItemStack> stacks;

	public ItemStackHandler() { this(1); }

	public ItemStackHandler(int size) { this.stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }

	@Override
	public int getSlots() { return stacks.size(); }

	@Override
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

	@Override
	public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
	{
		if (stack.func_190926_b()) return ItemStack.field_190927_a;
		ItemStack inSlot = stacks.get(slot);
		if (!inSlot.func_190926_b() && (!inSlot.func_77969_a(stack) || !ItemStack.func_77970_a(inSlot, stack))) return stack;

		int moved = Math.min(Math.min(stack.func_77976_d(), getSlotLimit(slot)) - inSlot.func_190916_E(), stack.func_190916_E());
		if (moved <= 0) return stack;
		if (!simulate)
		{
			ItemStack placed = stack.func_77946_l();
			placed.func_190920_e(inSlot.func_190916_E() + moved);
			stacks.set(slot, placed);
		}
		if (moved == stack.func_190916_E()) return ItemStack.field_190927_a;
		ItemStack rest = stack.func_77946_l();
		rest.func_190918_g(moved);
		return rest;
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate)
	{
		ItemStack inSlot = stacks.get(slot);
		if (amount == 0 || inSlot.func_190926_b()) return ItemStack.field_190927_a;
		ItemStack taken = inSlot.func_77946_l();
		taken.func_190920_e(Math.min(amount, inSlot.func_190916_E()));
		if (!simulate)
		{
			// Shrinks the stored stack in place, where Forge stores a new, smaller copy.
			inSlot.func_190918_g(taken.func_190916_E());
			if (inSlot.func_190926_b()) stacks.set(slot, ItemStack.field_190927_a);
		}
		return taken;
	}

	@Override
	public int getSlotLimit(int slot) { return 64; }
}
