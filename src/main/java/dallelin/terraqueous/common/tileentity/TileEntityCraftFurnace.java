/*
 * Smelts items through a queue in a furnace-like tile, working on two smelting slots each server
 * tick. The 17-slot inventory holds fuel in 0-2, inputs in 3-8, the two items being smelted in
 * 9-10 and outputs in 11-16. Each tick burns down fuel, advances the smelt timers, moves finished
 * or unsmeltable items to an output slot and pulls the next input, lights new fuel only when a
 * slot still has work, and then flips isSmelting. The cloud form uses no fuel: it takes 600 ticks
 * instead of 250, and each of two world conditions adds an extra tick.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.common.inventory.InventoryCraftFurnace;

public class TileEntityCraftFurnace extends TileEntityAutoCrafting.WithExp
{
	/**
	 * Ticks spent on each of the two smelting slots (9 and 10), indexed the same way as those
	 * slots.
	 */
	private int[] smeltTime = new int[2];
	private int burnTime;
	/**
	 * Full burn length of the last fuel lit; only the fuel gauge divides by it.
	 */
	private int burnValue;
	public boolean isCloud = false;
	public boolean isSmelting;
	private boolean lastIsSmelting;
	/**
	 * Ticks needed to finish one item: index 0 for the fueled form, index 1 for the cloud form.
	 */
	private short[] finishTime = { 250, 600 };

	public TileEntityCraftFurnace()
	{
		setupInventory();
	}

	public TileEntityCraftFurnace(boolean isCloud)
	{
		this.isCloud = isCloud;
		setupInventory();
	}

	/**
	 * Builds the inventory and the per-face wrappers. Each face picks a wrapper by its index in
	 * the array, so the indices must match the array order. The cloud form has no fuel or input
	 * wrapper, so it has three entries instead of five.
	 */
	void setupInventory()
	{
		this.inventory = new InventoryCraftFurnace(this);
		InventoryCraftFurnace inv = ((InventoryCraftFurnace) inventory);

		if (isCloud)
		{
			sidedWrapper = new ISidedWrapper.SidedWrapper(-1, new InvWrapper[] { inv.getWrapperBasic(true), inv.getWrapperItems(), inv.getWrapperOutput(true) });
			sidedWrapper.setFaceIndex(EnumFacing.DOWN, 2);
			sidedWrapper.setFaceIndex(EnumFacing.UP, 1);
			sidedWrapper.setFaceIndex(EnumFacing.NORTH, 1);
			sidedWrapper.setFaceIndex(EnumFacing.SOUTH, 0);
			sidedWrapper.setFaceIndex(EnumFacing.WEST, 1);
			sidedWrapper.setFaceIndex(EnumFacing.EAST, 2);
		}
		else
		{
			sidedWrapper = new ISidedWrapper.SidedWrapper(-1, new InvWrapper[] { inv.getWrapperBasic(false), inv.getWrapperItems(), inv.getWrapperFuel(), inv.getWrapperInputs(), inv.getWrapperOutput(false) });
			sidedWrapper.setFaceIndex(EnumFacing.DOWN, 4);
			sidedWrapper.setFaceIndex(EnumFacing.UP, 2);
			sidedWrapper.setFaceIndex(EnumFacing.NORTH, 2);
			sidedWrapper.setFaceIndex(EnumFacing.SOUTH, 0);
			sidedWrapper.setFaceIndex(EnumFacing.WEST, 1);
			sidedWrapper.setFaceIndex(EnumFacing.EAST, 4);
		}
	}

	/**
	 * The cloud flag and the smelting state go into the synced tag. Timers, fuel and items are
	 * saved only.
	 */
	@Override
	protected void buildNBT(NBTTagCompound nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.func_74757_a("isCloud", isCloud);
		nbtTag.func_74757_a("isSmelting", isSmelting);
	}

	@Override
	protected void buildNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		nbtTag.func_74783_a("smeltTime", smeltTime);
		nbtTag.func_74768_a("burnTime", burnTime);
		nbtTag.func_74768_a("burnValue", burnValue);
		super.buildNBT_SaveOnly(nbtTag);
	}

	@Override
	protected void processNBT(NBTTagCompound nbtTag)
	{
		// A tile made without its form (a loaded one) takes the cloud layout when the tag says cloud.
		if (isCloud != nbtTag.func_74767_n("isCloud")) { isCloud = !isCloud; setupInventory(); }
		// setupInventory above replaces sidedWrapper, so it has to run before the superclass reads
		// the wrapper settings into it.
		super.processNBT(nbtTag);
		isCloud = nbtTag.func_74767_n("isCloud");
		isSmelting = nbtTag.func_74767_n("isSmelting");
	}

	@Override
	protected void processNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		// Older tags may lack smeltTime, and then the zeroed array is kept.
		if (nbtTag.func_74764_b("smeltTime")) smeltTime = nbtTag.func_74759_k("smeltTime");
		burnTime = nbtTag.func_74762_e("burnTime");
		burnValue = nbtTag.func_74762_e("burnValue");

		// Older saves kept four separate lists. They are packed into the 17-slot layout: fuel 3,
		// inputs 6, smelting 2 and outputs 6.
		if (nbtTag.func_74764_b("itemsFuel") || nbtTag.func_74764_b("itemsInput") || nbtTag.func_74764_b("itemsSmelt") || nbtTag.func_74764_b("itemsOutput"))
		{
			// Converting from older version
			ItemStack[] itemsFuel = listReader(nbtTag.func_150295_c("itemsFuel", 10), 3);
			ItemStack[] itemsInput = listReader(nbtTag.func_150295_c("itemsInput", 10), 6);
			ItemStack[] itemsSmelt = listReader(nbtTag.func_150295_c("itemsSmelt", 10), 2);
			ItemStack[] itemsOutput = listReader(nbtTag.func_150295_c("itemsOutput", 10), 6);

			ItemStack[] contents = new ItemStack[17];
			System.arraycopy(itemsFuel, 0, contents, 0, 3);
			System.arraycopy(itemsInput, 0, contents, 3, 6);
			System.arraycopy(itemsSmelt, 0, contents, 9, 2);
			System.arraycopy(itemsOutput, 0, contents, 11, 6);

			((InventoryCraftFurnace) inventory).setContents(contents);
		}
		else super.processNBT_SaveOnly(nbtTag);
	}

	protected void processNBT_SyncOnly(NBTTagCompound nbtTag)
	{
		// Lighting is only recomputed when the synced smelting state changes, not on every sync.
		if (lastIsSmelting != isSmelting)
		{
			lastIsSmelting = isSmelting;
			Function.updateLighting(this);
		}
	}

	public void func_73660_a()
	{
		// All smelting logic runs on the server side only. The client learns the state through
		// syncs.
		if (func_145831_w().field_72995_K) return;
		boolean finalTick = false;

		if (burnTime > 0)
		{
			--burnTime;
			// The tick on which fuel runs out still counts as burning. With burnTime 1, it drops
			// to 0, finalTick becomes true and the timers still advance once.
			finalTick = burnTime == 0;
		}

		for (byte slotSmelt = 0; slotSmelt < 2; slotSmelt++)
		{
			ItemStack smeltStack = inventory.func_70301_a(9 + slotSmelt);

			if (!smeltStack.func_190926_b())
			{
				if (burnTime > 0 || isCloud || finalTick)
				{
					smeltTime[slotSmelt]++;
					if (isCloud && func_145831_w().func_72896_J()) smeltTime[slotSmelt]++;
					if (isCloud && func_145831_w().func_72911_I()) smeltTime[slotSmelt]++;
				}

				boolean isItemSmeltable = isItemSmeltable(smeltStack);

				// An unsmeltable item in a smelting slot is passed straight to the output without
				// waiting for the timer.
				if (smeltTime[slotSmelt] >= finishTime[isCloud ? 1 : 0] || !isItemSmeltable)
				{
					ItemStack[] itemsOutput = new ItemStack[6];

					System.arraycopy(inventory.getContents(), 11, itemsOutput, 0, 6);

					// The search runs on a copy of output slots 11-16. If nothing fits, the item
					// stays put and its timer keeps climbing past the finish time.
					byte outputSlot = getOutputSlot(itemsOutput, smeltStack, isItemSmeltable);

					if (outputSlot > -1)
					{
						// An unsmeltable item goes out unchanged as a single copy. A smeltable one
						// becomes a copy of its recipe result.
						ItemStack output = isItemSmeltable ? getSmelted(smeltStack) : smeltStack.func_77946_l().func_77979_a(1);
						ItemStack stackInSlot = inventory.func_70301_a(11 + outputSlot);

						if (isItemSmeltable) addExpForItem(output);
						// getOutputSlot has already checked that the merged count fits within the
						// stack limit.
						if (!stackInSlot.func_190926_b())
							stackInSlot.func_190917_f(output.func_190916_E());
						else
							inventory.func_70299_a(11 + outputSlot, output);

						// Clearing the slot and resetting its timer before refilling it lets the
						// refill start from zero.
						inventory.func_70299_a(9 + slotSmelt, ItemStack.field_190927_a);
						smeltTime[slotSmelt] = 0;

						getNextSmeltItem(slotSmelt);
						smeltStack = inventory.func_70301_a(9 + slotSmelt);
						func_70296_d();
					}
				}
			}

			// Because of the short-circuit, an empty slot always tries to pull the next input. The
			// timer is zeroed only when nothing could be pulled.
			if (smeltStack.func_190926_b() && !getNextSmeltItem(slotSmelt) && smeltTime[slotSmelt] > 0)
				smeltTime[slotSmelt] = 0;
		}

		boolean[] inUse = new boolean[2];

		// A finished item that is blocked by full outputs is not counted as in use, so no new fuel
		// is burned while the outputs stay full.
		for (byte slotSmelt = 0; slotSmelt < 2; slotSmelt++)
			inUse[slotSmelt] = !inventory.func_70301_a(9 + slotSmelt).func_190926_b() && smeltTime[slotSmelt] < finishTime[isCloud ? 1 : 0];

		// Only the fueled form lights fuel, and only once the current burn is over and some slot
		// has work. Fuel slots are scanned in order and the first with a positive burn value is
		// used.
		if (!isCloud && burnTime < 1 && (inUse[0] || inUse[1]))
		{
			for (byte slotFuel = 0; slotFuel < 3; slotFuel++)
			{
				ItemStack stackFuel = inventory.func_70301_a(slotFuel);

				if (!stackFuel.func_190926_b())
				{
					int value = TileEntityFurnace.func_145952_a(stackFuel);

					if (value > 0)
					{
						burnValue = value;
						burnTime = value;
						if (stackFuel.func_190916_E() > 1)
							stackFuel.func_190918_g(1);
						else
						{
							// When the last item of a fuel stack is used, it is replaced by its
							// container item, if it has one.
							if (stackFuel.func_77973_b().hasContainerItem(stackFuel))
								inventory.func_70299_a(slotFuel, stackFuel.func_77973_b().getContainerItem(stackFuel));
							else inventory.func_70299_a(slotFuel, ItemStack.field_190927_a);
						}

						func_70296_d();
						break;
					}
				}
			}
		}

		// The smelting state changes, and is synced, only when work or heat starts or stops. A
		// fueled tile needs burnTime above zero, while the cloud form counts as always heated.
		if (isSmelting)
		{
			if (!inUse[0] && !inUse[1] || !(isCloud || (!isCloud && burnTime > 0)))
			{
				isSmelting = false;
				Function.syncTile(this);
			}
		}
		else if ((inUse[0] || inUse[1]) && (isCloud || (!isCloud && burnTime > 0)))
		{
			isSmelting = true;
			Function.syncTile(this);
		}
	}

	/**
	 * Scans inputs 3-8 in order. The first smeltable stack gives one item to the smelting slot and
	 * the method returns true. Any unsmeltable stack met before that is pushed one item at a time
	 * into outputs that have room, and the scan goes on.
	 */
	private boolean getNextSmeltItem(int slotSmelt)
	{
		for (byte slotInput = 0; slotInput < 6; slotInput++)
		{
			ItemStack stackInput = inventory.func_70301_a(3 + slotInput);

			if (!stackInput.func_190926_b())
			{
				if (isItemSmeltable(stackInput))
				{
					// Splitting off one item shrinks the input stack in place, so an emptied stack
					// has to be replaced below.
					inventory.func_70299_a(9 + slotSmelt, stackInput.func_77979_a(1));

					if (stackInput.func_190926_b())
						inventory.func_70299_a(3 + slotInput, ItemStack.field_190927_a);

					smeltTime[slotSmelt] = 0;
					func_70296_d();
					return true;
				}
				else
				{
					boolean removed = false;
					int size = stackInput.func_190916_E();

					for (int count = 0; count < size; count++)
					{
						ItemStack temp = stackInput.func_77946_l();
						temp.func_190920_e(1);

						ItemStack[] itemsOutput = new ItemStack[6];

						// The outputs are copied again on each pass, because the previous item may
						// have filled a slot.
						System.arraycopy(inventory.getContents(), 11, itemsOutput, 0, 6);

						byte outputSlot = getOutputSlot(itemsOutput, temp, false);

						if (outputSlot > -1)
						{
							ItemStack stackInSlot = inventory.func_70301_a(11 + outputSlot);

							if (!stackInSlot.func_190926_b())
								stackInSlot.func_190917_f(1);
							else inventory.func_70299_a(11 + outputSlot, temp);

							stackInput.func_190918_g(1);

							if (stackInput.func_190926_b())
								inventory.func_70299_a(3 + slotInput, ItemStack.field_190927_a);

							removed = true;
						}
					}

					if (removed) func_70296_d();
				}
			}
		}

		return false;
	}

	// -- Availability -------------------------------------------------------------------------------------------------

	public int getSmeltTime(int slot) { return slot < 2 ? smeltTime[slot] : 0; }
	public void setSmeltTime(int slot, int value) { if (slot > -1 && slot < 2) smeltTime[slot] = value; }
	public int getBurnTime() { return burnTime; }
	public void setBurnTime(int value) { burnTime = value; }
	public int getBurnValue() { return burnValue; }
	public void setBurnValue(int value) { burnValue = value; }

	@SideOnly(Side.CLIENT)
	public int getCookProgressScaled(int item, int graphicWidth)
	{
		// For example, 125 ticks on a 24-pixel bar in the fueled form gives 125 * 24 / 250 = 12.
		return (smeltTime[item] == 0) ? 0 : ((smeltTime[item] * graphicWidth) / finishTime[isCloud ? 1 : 0]);
	}

	@SideOnly(Side.CLIENT)
	public int getFuelProgressScaled(int graphicWidth)
	{
		// While burning, the bar is at least 1 pixel. burnTime 5 with burnValue 1600 and width 14
		// gives 70 / 1600 = 0, which is raised to 1.
		return (burnTime == 0) || (burnValue == 0) ? 0 : MathHelper.func_76125_a(((burnTime * graphicWidth) / burnValue), 1, graphicWidth);
	}

	// -- Inventory ----------------------------------------------------------------------------------------------------

	public void dropItems()
	{
		// Drops every stack, then the stored experience, and clears the smelting state so the
		// lighting turns off.
		for (ItemStack itemStack : inventory.getContents())
			if (itemStack != null) Function.dropItem(func_145831_w(), func_174877_v(), itemStack);

		dropExp();

		isSmelting = false;
		Function.updateLighting(this);
	}
}
