/*
 * Connects a storm forge controller's inventory to the player's in one screen. Slots are added in
 * a fixed order, which sets the slot ids that the shift-click code counts on. The controller's
 * delayTime goes to clients as window property 0. It is sent in full when a listener joins, then
 * only when it has changed, and the client writes it back into its own copy of the controller.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.inventory.IOutputSlot;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * Slot layout: 0-5 input, 6 the worked item, 7-12 output, 13-39 the player's main rows and 40-48
 * the hotbar. The controller's delay time is sent as property 0 for the progress bar.
 */
public class ContainerStormForge extends Container
{
	private TileEntitySFController forge;
	private int lastDelayTime;

	public ContainerStormForge(InventoryPlayer invPlayer, TileEntitySFController tile)
	{
		this.forge = tile;

		// Inputs fill column 23 then 41, at rows 11, 29 and 47, as the screen draws their icons.
		for (byte spot = 0; spot < 6; spot++)
			func_75146_a(new Slot(forge.inventory, spot, spot < 3 ? 23 : 41, spot % 3 == 0 ? 11 : spot % 3 == 1 ? 29 : 47));

		// The worked item can be taken out but nothing can be put in.
		func_75146_a(new SlotProcess(forge.inventory, 6, 83, 29));

		for (byte spot = 0; spot < 6; spot++)
			func_75146_a(new IOutputSlot.SlotOutput(forge.inventory, 7 + spot, spot < 3 ? 125 : 143, spot % 3 == 0 ? 11 : spot % 3 == 1 ? 29 : 47, null));

		for (byte row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(invPlayer, col + row * 9 + 9, 11 + col * 18, 115 + row * 18));

		for (byte col = 0; col < 9; col++)
			func_75146_a(new Slot(invPlayer, col, 11 + col * 18, 173));
	}

	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		// A new viewer gets the current value right away instead of waiting for a change.
		listener.func_71112_a(this, 0, forge.delayTime);
	}

	@Override
	public void func_75142_b()
	{
		super.func_75142_b();

		// lastDelayTime starts at 0, so the first non-zero value is sent and after that only
		// changes are.
		if (lastDelayTime != forge.delayTime)
		{
			for (IContainerListener listener : field_75149_d)
				listener.func_71112_a(this, 0, forge.delayTime);

			lastDelayTime = forge.delayTime;
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_75137_b(int id, int value)
	{
		// Property values arrive as ints and are cast back to the short kept in delayTime.
		if (id == 0) forge.delayTime = (short) value;
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return forge.inventory.func_70300_a(player);
	}

	@Nonnull
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotId)
	{
		Slot clickedSlot = field_75151_b.get(slotId);
		if (clickedSlot == null || !clickedSlot.func_75216_d()) return ItemStack.field_190927_a;

		ItemStack itemInSlot = clickedSlot.func_75211_c();
		ItemStack returnStack = itemInSlot.func_77946_l();

		// Forge slots empty into the player slots, filling from the end; player slots fill the inputs.
		if (slotId < 13)
		{
			// With reverse true, the merge fills from the last slot backwards, so the hotbar fills
			// before the main rows.
			if (!func_75135_a(itemInSlot, 13, field_75151_b.size(), true)) return ItemStack.field_190927_a;
		}
		else if (!func_75135_a(itemInSlot, 0, 6, false)) return ItemStack.field_190927_a;

		if (itemInSlot.func_190926_b()) clickedSlot.func_75215_d(ItemStack.field_190927_a);
		else clickedSlot.func_75218_e();

		// If nothing moved, the result is empty, which stops the repeated shift-click.
		if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;

		// Lets the slot react to the items taken from it.
		clickedSlot.func_190901_a(player, itemInSlot);
		return returnStack;
	}
}
