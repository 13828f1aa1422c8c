/*
 * Holds the shared groundwork for the crafting tiles: an internal inventory and a SidedWrapper,
 * which a subclass must assign before NBT or capability calls use them. Item handler capabilities
 * are answered per face through that wrapper, using both the block's facing and the side asked
 * for. NBT is split into a part that is synced and saved, and a part that is saved only. Helpers
 * read older item lists, find output slots for a stack and look up furnace results.
 */
package dallelin.terraqueous.common.tileentity;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.tileentity.TileEntityFacingBase;

public abstract class TileEntityCrafting extends TileEntityFacingBase implements ISidedWrapper
{
	public InventoryInternal inventory;
	SidedWrapper sidedWrapper;

	protected boolean isFacingValid(EnumFacing facing)
	{
		// Only horizontal facings are accepted.
		return facing != null && facing.func_176740_k() != EnumFacing.Axis.Y;
	}

	// -- Save/Load =========================================================================================================

	/** Add values to NBT that need saved and synced with client */
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		sidedWrapper.writeToNBT(nbtTag);
	}

	/** Add additional values that need saved to NBT. Not updates to client */
	protected void buildNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		inventory.writeToNBT(nbtTag, "items");
	}

	/** Actions needed to be taken after reading NBT */
	protected void processNBT(NBTTagCompound nbtTag)
	{
		sidedWrapper.readFromNBT(nbtTag);
	}

	/** Actions needed to be taken after reading additional values from NBT. Not updates from client */
	protected void processNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		// Tags without "items" are read from the older "inventoryItems" key.
		inventory.readFromNBT(nbtTag, nbtTag.func_74764_b("items") ? "items" : "inventoryItems");
	}

	// -- Capability Handling ===============================================================================================

	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		// A face offers item handling only when the wrapper maps it to a handler.
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return sidedWrapper.getWrapper(getFacing(), facing) != null;

		return super.hasCapability(capability, facing);
	}

	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return (T) sidedWrapper.getWrapper(getFacing(), facing);

		return super.getCapability(capability, facing);
	}

	public SidedWrapper getSidedWrapper() { return sidedWrapper; }

	// -- Utility ===========================================================================================================

	public boolean rotateBlock(EnumFacing axis)
	{
		// Turns the block to the next horizontal facing, whatever the axis argument is, and syncs
		// it to clients.
		setFacing(getFacing().func_176746_e());
		Function.syncTile(this);
		return true;
	}

	/** Retrieve item stack from NBT tag */
	ItemStack itemReader(NBTTagCompound nbtTag, String name)
	{
		NBTBase compound = nbtTag.func_74781_a(name);
		return compound instanceof NBTTagCompound ? new ItemStack((NBTTagCompound) compound) : ItemStack.field_190927_a;
	}

	/** Retrieve item stacks from NBT list */
	ItemStack[] listReader(NBTTagList listStacks, int length)
	{
		ItemStack[] stacks = new ItemStack[length];

		for (int slot = 0; slot < stacks.length; slot++) stacks[slot] = ItemStack.field_190927_a;

		for (byte index = 0; index < listStacks.func_74745_c(); index++)
		{
			NBTTagCompound entry = listStacks.func_150305_b(index);
			int slot = entry.func_74771_c("slot");
			if (slot >= 0 && slot < length)
				stacks[slot] = new ItemStack(entry);
		}

		return stacks;
	}

	/**
	 * Makes two passes over the outputs. The first merges into a matching stack, unless the item
	 * cannot stack, and the second takes the first empty slot. It returns -1 when neither pass
	 * fits. Example: a stackable item with slot 0 holding 63 of the same kind and a limit of 64
	 * returns 0.
	 */
	public byte getOutputSlot(ItemStack[] itemsOutput, ItemStack item, boolean smelted)
	{
		if (smelted) item = getSmelted(item);

		if (item != null)
		{
			boolean useFreeSlot = !item.func_77985_e();

			for (byte pass = 0; pass < 2; pass++)
			{
				for (byte slot = 0; slot < itemsOutput.length; slot++)
				{
					if (canPlaceInSlot(itemsOutput[slot], item, useFreeSlot)) return slot;
				}

				useFreeSlot = true;
			}
		}

		return -1;
	}

	boolean canPlaceInSlot(ItemStack output, ItemStack item, boolean useFreeSlot)
	{
		if (useFreeSlot)
			return output.func_190926_b();
		else
		{
			// A merge needs the same item and tags, and a total within the item's max stack size.
			if (!output.func_190926_b() && output.func_77969_a(item) && ItemStack.func_77970_a(output, item))
				return (output.func_190916_E() + item.func_190916_E()) <= item.func_77976_d();
		}

		return false;
	}

	public boolean isItemSmeltable(ItemStack input)
	{
		return !getSmelted(input).func_190926_b();
	}

	@Nonnull
	ItemStack getSmelted(ItemStack input)
	{
		if (input.func_190926_b()) return ItemStack.field_190927_a;

		// The result is copied so that callers can change its count without touching the recipe's
		// stored stack.
		ItemStack smelted = FurnaceRecipes.func_77602_a().func_151395_a(input);

		if (!smelted.func_190926_b())
			return smelted.func_77946_l();
		else return ItemStack.field_190927_a;
	}

	// -- Container Handling ================================================================================================

	@Override
	public ITextComponent func_145748_c_() { return inventory.func_145748_c_(); }
}
