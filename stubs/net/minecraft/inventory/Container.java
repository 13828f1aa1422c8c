// Stand-in for Minecraft's Container: only the members this mod and the core replacement call.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container
{
	public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public int field_75152_c;
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		field_75153_a.add(ItemStack.field_190927_a);
		return slot;
	}

	public void func_75132_a(IContainerListener listener)
	{
		if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
		field_75149_d.add(listener);
		listener.func_71110_a(this, func_75138_a());
		func_75142_b();
	}

	public NonNullList<ItemStack> func_75138_a()
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		for (Slot slot : field_75151_b) stacks.add(slot.func_75211_c());
		return stacks;
	}

	/** Sends every slot whose stack changed since the last call to the listeners. */
	public void func_75142_b()
	{
		for (int index = 0; index < field_75151_b.size(); index++)
		{
			ItemStack current = field_75151_b.get(index).func_75211_c();
			ItemStack last = field_75153_a.get(index);
			if (!ItemStack.func_77989_b(last, current))
			{
				last = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
				field_75153_a.set(index, last);
				for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, index, last);
			}
		}
	}

	public boolean func_75140_a(EntityPlayer player, int id) { return false; }

	public Slot func_75139_a(int index) { return field_75151_b.get(index); }

	/**
	 * Always gives EMPTY, whereas the game's base returns the stack in the slot at that index, so
	 * a shift-click loop in slotClick stops at once unless a subclass overrides this.
	 */
	public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player)
	{
		ItemStack result = ItemStack.field_190927_a;
		InventoryPlayer inventory = player.field_71071_by;

		// QUICK_CRAFT clicks match no branch and change nothing, whereas the game spreads the
		// cursor stack over the slots it is dragged across.
		if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1))
		{
			if (slotId == -999)
			{
				// Clicked outside the window: throw the cursor stack, or one item of it.
				ItemStack cursor = inventory.func_70445_o();
				if (!cursor.func_190926_b())
				{
					if (dragType == 0)
					{
						player.func_71019_a(cursor, true);
						inventory.func_70437_b(ItemStack.field_190927_a);
					}
					else player.func_71019_a(cursor.func_77979_a(1), true);
				}
			}
			else if (clickType == ClickType.QUICK_MOVE)
			{
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = field_75151_b.get(slotId);
				if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;

				// Shift-click repeats while the container keeps moving the same item.
				for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId))
					result = moved.func_77946_l();
			}
			else
			{
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = field_75151_b.get(slotId);
				if (slot != null)
				{
					ItemStack inSlot = slot.func_75211_c();
					ItemStack cursor = inventory.func_70445_o();
					if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();

					if (inSlot.func_190926_b())
					{
						if (!cursor.func_190926_b() && slot.func_75214_a(cursor))
						{
							int amount = Math.min(dragType == 0 ? cursor.func_190916_E() : 1, slot.func_178170_b(cursor));
							slot.func_75215_d(cursor.func_77979_a(amount));
						}
					}
					else if (slot.func_82869_a(player))
					{
						if (cursor.func_190926_b())
						{
							int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
							inventory.func_70437_b(slot.func_75209_a(amount));
							if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
							slot.func_190901_a(player, inventory.func_70445_o());
						}
						else if (slot.func_75214_a(cursor))
						{
							if (inSlot.func_77973_b() == cursor.func_77973_b() && inSlot.func_77960_j() == cursor.func_77960_j() && ItemStack.func_77970_a(inSlot, cursor))
							{
								int amount = dragType == 0 ? cursor.func_190916_E() : 1;
								amount = Math.min(amount, slot.func_178170_b(cursor) - inSlot.func_190916_E());
								amount = Math.min(amount, cursor.func_77976_d() - inSlot.func_190916_E());
								cursor.func_190918_g(amount);
								inSlot.func_190917_f(amount);
							}
							else if (cursor.func_190916_E() <= slot.func_178170_b(cursor))
							{
								slot.func_75215_d(cursor);
								inventory.func_70437_b(inSlot);
							}
						}
						else if (inSlot.func_77973_b() == cursor.func_77973_b() && cursor.func_77976_d() > 1 && (!inSlot.func_77981_g() || inSlot.func_77960_j() == cursor.func_77960_j()) && ItemStack.func_77970_a(inSlot, cursor))
						{
							// The slot only gives: its whole stack joins the cursor when it fits.
							int amount = inSlot.func_190916_E();
							if (amount + cursor.func_190916_E() <= cursor.func_77976_d())
							{
								cursor.func_190917_f(amount);
								ItemStack taken = slot.func_75209_a(amount);
								if (taken.func_190926_b() || slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
								slot.func_190901_a(player, inventory.func_70445_o());
							}
						}
					}
					slot.func_75218_e();
				}
			}
		}
		else if (clickType == ClickType.PICKUP_ALL && slotId >= 0)
		{
			// Double click: gather matching items into the cursor stack, full stacks last.
			Slot clicked = field_75151_b.get(slotId);
			ItemStack cursor = inventory.func_70445_o();
			if (!cursor.func_190926_b() && (clicked == null || !clicked.func_75216_d() || !clicked.func_82869_a(player)))
			{
				int start = dragType == 0 ? 0 : field_75151_b.size() - 1;
				int step = dragType == 0 ? 1 : -1;
				for (int pass = 0; pass < 2; pass++)
				{
					for (int index = start; index >= 0 && index < field_75151_b.size() && cursor.func_190916_E() < cursor.func_77976_d(); index += step)
					{
						Slot slot = field_75151_b.get(index);
						ItemStack stack = slot.func_75211_c();
						// No canMergeSlot check is made here, unlike the game, so a double click
						// can also pull from slots the game excludes, such as the workbench's
						// result slot.
						if (stack.func_190926_b() || !slot.func_82869_a(player) || !stack.func_77969_a(cursor) || !ItemStack.func_77970_a(stack, cursor)) continue;
						if (pass == 0 && stack.func_190916_E() == stack.func_77976_d()) continue;
						int amount = Math.min(cursor.func_77976_d() - cursor.func_190916_E(), stack.func_190916_E());
						ItemStack taken = slot.func_75209_a(amount);
						cursor.func_190917_f(amount);
						if (taken.func_190926_b() || slot.func_75211_c().func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, taken);
					}
				}
			}
			func_75142_b();
		}

		return result;
	}

	/** Gives the stack held on the cursor back to the player when the window closes. */
	public void func_75134_a(EntityPlayer player)
	{
		InventoryPlayer inventory = player.field_71071_by;
		if (!inventory.func_70445_o().func_190926_b())
		{
			player.func_71019_a(inventory.func_70445_o(), false);
			inventory.func_70437_b(ItemStack.field_190927_a);
		}
	}

	public void func_75130_a(IInventory inventory) { func_75142_b(); }

	public void func_75141_a(int slotId, ItemStack stack) { func_75139_a(slotId).func_75215_d(stack); }

	public void func_75137_b(int id, int value) {}

	public abstract boolean func_75145_c(EntityPlayer player);

	/**
	 * Moves the stack into slots [start, end): first onto matching stacks, then into the first empty slot that takes it.
	 * Returns true if anything moved; the stack is reduced by what moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse)
	{
		boolean moved = false;
		int index = reverse ? end - 1 : start;

		if (stack.func_77985_e())
		{
			while (!stack.func_190926_b() && (reverse ? index >= start : index < end))
			{
				Slot slot = field_75151_b.get(index);
				ItemStack inSlot = slot.func_75211_c();
				if (!inSlot.func_190926_b() && inSlot.func_77973_b() == stack.func_77973_b() && (!stack.func_77981_g() || stack.func_77960_j() == inSlot.func_77960_j()) && ItemStack.func_77970_a(stack, inSlot))
				{
					int total = inSlot.func_190916_E() + stack.func_190916_E();
					int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
					if (total <= max)
					{
						stack.func_190920_e(0);
						inSlot.func_190920_e(total);
						slot.func_75218_e();
						moved = true;
					}
					else if (inSlot.func_190916_E() < max)
					{
						stack.func_190918_g(max - inSlot.func_190916_E());
						inSlot.func_190920_e(max);
						slot.func_75218_e();
						moved = true;
					}
				}
				index += reverse ? -1 : 1;
			}
		}

		if (!stack.func_190926_b())
		{
			index = reverse ? end - 1 : start;
			while (reverse ? index >= start : index < end)
			{
				Slot slot = field_75151_b.get(index);
				if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
				{
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
					slot.func_75218_e();
					moved = true;
					break;
				}
				index += reverse ? -1 : 1;
			}
		}

		return moved;
	}
}
