// Replaces part of the maker's core library: the fixed-size inventory a tile entity keeps inside itself.
package dallelin.core.common.inventory;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Slots held in an array, saved as a list under the owner's NBT name. Every change marks the owning tile dirty.
 */
public class InventoryInternal implements IInventory
{
	protected final TileEntity owner;
	protected final String nbtName;
	protected final int stackLimit;
	protected final String title;
	protected ItemStack[] contents;

	public InventoryInternal(TileEntity owner, String nbtName, int size, int stackLimit, String title)
	{
		this.owner = owner;
		this.nbtName = nbtName;
		this.stackLimit = stackLimit;
		this.title = title;
		this.contents = new ItemStack[size];
		Arrays.fill(contents, ItemStack.field_190927_a);
	}

	/** The live slot array. */
	public ItemStack[] getContents() { return contents; }

	protected boolean okSlotId(int slotId) { return slotId >= 0 && slotId < contents.length; }

	// -- Save/Load ========================================================================================================

	public void writeToNBT(NBTTagCompound nbtTag) { writeToNBT(nbtTag, nbtName); }

	/** Writes the non-empty slots as a list of item compounds, each with its "slot" byte. */
	public void writeToNBT(NBTTagCompound nbtTag, String name)
	{
		NBTTagList list = new NBTTagList();
		for (int slotId = 0; slotId < contents.length; slotId++)
		{
			if (contents[slotId] == null || contents[slotId].func_190926_b()) continue;
			NBTTagCompound entry = new NBTTagCompound();
			entry.func_74774_a("slot", (byte) slotId);
			contents[slotId].func_77955_b(entry);
			list.func_74742_a(entry);
		}
		nbtTag.func_74782_a(name, list);
	}

	public void readFromNBT(NBTTagCompound nbtTag) { readFromNBT(nbtTag, nbtName); }

	/** Empties every slot, then fills the slots listed under the name; entries for slots out of range are skipped. */
	public void readFromNBT(NBTTagCompound nbtTag, String name)
	{
		Arrays.fill(contents, ItemStack.field_190927_a);
		NBTTagList list = nbtTag.func_150295_c(name, 10);
		for (int index = 0; index < list.func_74745_c(); index++)
		{
			NBTTagCompound entry = list.func_150305_b(index);
			int slotId = entry.func_74771_c("slot");
			if (okSlotId(slotId)) contents[slotId] = new ItemStack(entry);
		}
	}

	// -- IInventory =======================================================================================================

	@Override
	public int func_70302_i_() { return contents.length; }

	@Override
	public ItemStack func_70301_a(int slotId) { return okSlotId(slotId) && contents[slotId] != null ? contents[slotId] : ItemStack.field_190927_a; }

	@Override
	public ItemStack func_70298_a(int slotId, int amount)
	{
		ItemStack stack = func_70301_a(slotId);
		if (stack.func_190926_b() || amount <= 0) return ItemStack.field_190927_a;

		ItemStack taken = stack.func_77979_a(amount);
		if (stack.func_190926_b()) contents[slotId] = ItemStack.field_190927_a;
		func_70296_d();
		return taken;
	}

	@Override
	public ItemStack func_70304_b(int slotId)
	{
		ItemStack stack = func_70301_a(slotId);
		if (okSlotId(slotId)) contents[slotId] = ItemStack.field_190927_a;
		return stack;
	}

	/** Sets the slot; a stack above the inventory's limit is cut down to it. */
	@Override
	public void func_70299_a(int slotId, ItemStack stack)
	{
		if (!okSlotId(slotId)) return;
		if (stack == null) stack = ItemStack.field_190927_a;
		if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
		contents[slotId] = stack;
		func_70296_d();
	}

	@Override
	public int func_70297_j_() { return stackLimit; }

	@Override
	public void func_70296_d() { if (owner != null) owner.func_70296_d(); }

	/** Usable while the owner is still the tile at its place and the player is within 8 blocks of it. */
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		if (owner == null) return true;
		if (owner.func_145831_w() == null || owner.func_145831_w().func_175625_s(owner.func_174877_v()) != owner) return false;
		return player.func_70092_e(owner.func_174877_v().func_177958_n() + 0.5D, owner.func_174877_v().func_177956_o() + 0.5D, owner.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	public boolean func_94041_b(int slotId, ItemStack stack) { return true; }

	@Override
	public ITextComponent func_145748_c_() { return new TextComponentTranslation(title); }
}
