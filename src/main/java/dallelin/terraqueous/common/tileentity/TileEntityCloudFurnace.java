/*
 * Runs a fuel-free furnace on the server tick. Each tick it checks that slot 0 has a smelting
 * result with room for it in slot 1 and advances smeltTime. Once the count reaches FINISH_TIME, it
 * moves one result into the output and takes one item from the input. smeltTime is saved with the
 * tile and drives the progress bar through getCookProgressScaled, and dropItems spills both slots
 * into the world.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.inventory.InventoryInternal;

/**
 * Smelts slot 0 into slot 1 without fuel. Like the cloud craft furnace, it needs 600 steps per
 * item and takes one more step per tick in rain and another in thunder.
 */
public class TileEntityCloudFurnace extends TileEntityAutoCrafting
{
	private static final int FINISH_TIME = 600;
	private int smeltTime;

	public TileEntityCloudFurnace()
	{
		// Two slots of up to 64 items each: 0 is the input and 1 is the output.
		inventory = new InventoryInternal(this, "items", 2, 64, "tile.terraqueous.crafting.cloud.furnace.name");
		// Every face takes items into the input and gives them from the output.
		sidedWrapper = new ISidedWrapper.SidedWrapper(0, new InvWrapper[] { new InvWrapper(inventory)
		{
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return slot == 0 ? super.insertItem(slot, stack, simulate) : stack; }

			@Override
			public ItemStack extractItem(int slot, int amount, boolean simulate) { return slot == 1 ? super.extractItem(slot, amount, simulate) : ItemStack.field_190927_a; }
		} });
	}

	@Override
	protected void buildNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		super.buildNBT_SaveOnly(nbtTag);
		nbtTag.func_74768_a("smeltTime", smeltTime);
	}

	@Override
	protected void processNBT_SaveOnly(NBTTagCompound nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);
		smeltTime = nbtTag.func_74762_e("smeltTime");
	}

	@Override
	public void func_73660_a()
	{
		// Only the server runs the machine.
		if (func_145831_w().field_72995_K) return;

		ItemStack input = inventory.func_70301_a(0);
		ItemStack output = inventory.func_70301_a(1);
		ItemStack result = getSmelted(input);

		// Progress is lost when there is nothing to smelt or no room for the result.
		if (result.func_190926_b() || getOutputSlot(new ItemStack[] { output }, result, false) < 0)
		{
			smeltTime = 0;
			return;
		}

		smeltTime++;
		// In a thunderstorm both checks pass, so one item takes 600 ticks under clear skies, 300
		// in rain and 200 in thunder.
		if (func_145831_w().func_72896_J()) smeltTime++;
		if (func_145831_w().func_72911_I()) smeltTime++;

		// Any overshoot is dropped on reset: a count of 601 starts the next item at 0.
		if (smeltTime >= FINISH_TIME)
		{
			smeltTime = 0;
			if (output.func_190926_b()) inventory.func_70299_a(1, result);
			else output.func_190917_f(result.func_190916_E());
			// One input item is used per result, whatever the result's count.
			inventory.func_70298_a(0, 1);
			// Marks the tile dirty so the changed slots and the reset counter get saved.
			func_70296_d();
		}
	}

	public void dropItems()
	{
		for (ItemStack itemStack : inventory.getContents())
			Function.dropItem(func_145831_w(), func_174877_v(), itemStack);
	}

	public int getSmeltTime() { return smeltTime; }

	public void setSmeltTime(int value) { smeltTime = value; }

	@SideOnly(Side.CLIENT)
	public int getCookProgressScaled(int graphicWidth)
	{
		// Example: at 300 of 600 steps with a 24-pixel bar, this gives 12.
		return smeltTime * graphicWidth / FINISH_TIME;
	}
}
