/*
 * Builds the slot layout and client syncing for a furnace block entity with three fuel slots, six
 * inputs, two process slots and six outputs, followed by the player's inventory. The constructor
 * registers slots in a fixed order, and the index ranges in the shift-click handler depend on that
 * order. On each update the server compares the furnace's two smelt times, burn time and burn
 * value with cached copies and sends the changed ones as property ids 0-3. The client handler
 * writes those ids back into its own copy of the furnace.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.inventory.IOutputSlot;
import dallelin.core.common.inventory.SlotFuel;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

public class ContainerCraftFurnace extends Container
{
	/**
	 * Block entity whose inventory backs every furnace slot and whose timers are mirrored to the
	 * client.
	 */
	private TileEntityCraftFurnace furnace;
	/**
	 * Last smelt times sent to listeners, one per process lane; indexes 0 and 1 double as property
	 * ids.
	 */
	private int[] lastSmeltTime = new int[2];
	private int lastBurnTime;
	private int lastBurnValue;

	public ContainerCraftFurnace(InventoryPlayer invPlayer, TileEntityCraftFurnace tile)
	{
		this.furnace = tile;
		// For a cloud furnace the fuel slots are placed 2048 pixels above the layout, out of view;
		// otherwise they sit in their normal row.
		int offset = furnace.isCloud ? -2048 : 0;

		// idx = 0 - 2 -- Fuel Section
		func_75146_a(new SlotFuel(furnace.inventory, 0, 65, 11 + offset));
		func_75146_a(new SlotFuel(furnace.inventory, 1, 83, 11 + offset));
		func_75146_a(new SlotFuel(furnace.inventory, 2, 101, 11 + offset));

		// idx = 3 - 8 -- Input Section
		offset = furnace.isCloud ? 0 : 24;
		int slotId = 3;

		for (byte spot = 0; spot < 6; spot++)
		{
			// spot % 3 picks the row and spot < 3 the column, filling column by column: spot 4
			// gives row 29 (4 % 3 = 1) and column 41.
			int row = spot % 3 == 0 ? 11 : spot % 3 == 1 ? 29 : 47;
			int col = spot < 3 ? 23 : 41;
			func_75146_a(new Slot(furnace.inventory, slotId, col, row + offset));
			slotId++;
		}

		// idx = 9 - 10 -- Process Section
		func_75146_a(new SlotProcess(furnace.inventory, slotId, 83, 17 + offset));
		func_75146_a(new SlotProcess(furnace.inventory, slotId + 1, 83, 41 + offset));
		slotId += 2;

		// idx = 11 - 16 -- Output Section
		for (byte spot = 0; spot < 6; spot++)
		{
			int row = spot % 3 == 0 ? 11 : spot % 3 == 1 ? 29 : 47;
			int col = spot < 3 ? 125 : 143;
			func_75146_a(new IOutputSlot.SlotOutput(furnace.inventory, slotId, col, row + offset, null));
			slotId++;
		}

		// idx = 17 - 43 -- Player Inventory
		int i;
		int j;

		for (i = 0; i < 3; i++)
		{
			for (j = 0; j < 9; j++)
			{
				// Player inventory indices 9-35 form the main grid; for example i = 1, j = 2 gives
				// inventory index 20 at x 47.
				func_75146_a(new Slot(invPlayer, j + i * 9 + 9, 11 + j * 18, i * 18 + 87 + offset));
			}
		}

		// idx = 44 - 52 -- Player Hot Bar
		for (i = 0; i < 9; i++)
		{
			// Hot bar indices 0-8 come last, so they become container slots 44-52.
			func_75146_a(new Slot(invPlayer, i, 11 + i * 18, 145 + offset));
		}
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		// A new listener gets all four values at once; after that it receives only changes.
		listener.func_71112_a(this, 0, furnace.getSmeltTime(0));
		listener.func_71112_a(this, 1, furnace.getSmeltTime(1));
		listener.func_71112_a(this, 2, furnace.getBurnTime());
		listener.func_71112_a(this, 3, furnace.getBurnValue());
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		// A smelt time's property id equals its lane index, which matches ids 0 and 1 in the
		// client handler below.
		for (byte item = 0; item < lastSmeltTime.length; item++)
		{
			if (lastSmeltTime[item] != furnace.getSmeltTime(item))
			{
				for (IContainerListener listener : field_75149_d)
				{
					listener.func_71112_a(this, item, furnace.getSmeltTime(item));
				}

				lastSmeltTime[item] = furnace.getSmeltTime(item);
			}
		}

		if (lastBurnTime != furnace.getBurnTime())
		{
			for (IContainerListener listener : field_75149_d)
			{
				listener.func_71112_a(this, 2, furnace.getBurnTime());
			}

			lastBurnTime = furnace.getBurnTime();
		}

		if (lastBurnValue != furnace.getBurnValue())
		{
			for (IContainerListener listener : field_75149_d)
			{
				listener.func_71112_a(this, 3, furnace.getBurnValue());
			}

			lastBurnValue = furnace.getBurnValue();
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value)
	{
		// Ids mirror those the server sends: 0-1 smelt times, 2 burn time, 3 burn value; any other
		// id is ignored.
		if (id == 0 || id == 1)
			furnace.setSmeltTime(id, value);
		else if (id == 2)
			furnace.setBurnTime(value);
		else if (id == 3)
			furnace.setBurnValue(value);
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return furnace.inventory.func_70300_a(player);
	}

	@Override
	@Nonnull
	public ItemStack func_82846_b(EntityPlayer player, int slotId)
	{
		Slot clickedSlot = this.field_75151_b.get(slotId);

		if (clickedSlot != null && clickedSlot.func_75216_d())
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();
			if (itemInSlot.func_190926_b()) return ItemStack.field_190927_a;

			ItemStack returnStack = itemInSlot.func_77946_l();

			// Slots 0-16 belong to the furnace; anything in them goes to the player range 17-52,
			// trying from the end first.
			if (slotId < 17) // The item came from the Crafting Furnace container
			{
				if (!func_75135_a(itemInSlot, 17, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;

				// Only output slots 11-16 pass the before and after stacks to func_75220_a.
				if (slotId > 10)
				{
					clickedSlot.func_75220_a(itemInSlot, returnStack);
				}
			}
			else if (!furnace.isCloud && TileEntityFurnace.func_145954_b(itemInSlot)) // The item came from the Player container and can be used for fuel (and the furnace is not a cloud furnace)
			{
				// Fuel goes to the three fuel slots 0-2 only for a non-cloud furnace; for a cloud
				// furnace, fuel falls through to the smeltable check.
				if (!func_75135_a(itemInSlot, 0, 3, false)) return ItemStack.field_190927_a;
			}
			else // The item came from the Player container
			{
				// Anything else must be smeltable and may enter only input slots 3-8; otherwise
				// nothing moves.
				if (!furnace.isItemSmeltable(itemInSlot)) return ItemStack.field_190927_a;
				if (!func_75135_a(itemInSlot, 3, 9, false)) return ItemStack.field_190927_a;
			}

			if (itemInSlot.func_190916_E() == 0)
			{
				clickedSlot.func_75215_d(ItemStack.field_190927_a);
			}
			else
			{
				clickedSlot.func_75218_e();
			}

			// An unchanged count means nothing was moved, so the empty stack is returned.
			if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;

			clickedSlot.func_190901_a(player, itemInSlot);
			return returnStack;
		}

		return ItemStack.field_190927_a;
	}
}
