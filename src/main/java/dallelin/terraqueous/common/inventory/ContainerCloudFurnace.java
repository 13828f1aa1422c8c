/*
 * Slot layout and smelt-time syncing for a furnace view with one input slot and one output slot,
 * followed by the player's storage and hotbar. The smelt time goes out as property 0 when a
 * listener joins, and again whenever it differs from the last value sent. The client writes each
 * received value back through setSmeltTime. Shift-clicks move items between the furnace slots and
 * the player slots.
 */
package dallelin.terraqueous.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotFurnaceOutput;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

public class ContainerCloudFurnace extends Container
{
	private TileEntityCloudFurnace furnace;
	/**
	 * Starts at 0, so a nonzero smelt time is sent on the first func_75142_b call.
	 */
	private int lastSmeltTime;
	
	public ContainerCloudFurnace(InventoryPlayer invPlayer, TileEntityCloudFurnace tile)
	{
		furnace = tile;
		
		func_75146_a(new Slot(tile.inventory, 0, 50, 11));
		func_75146_a(new SlotFurnaceOutput(invPlayer.field_70458_d, furnace.inventory, 1, 116, 11));
		
		// Container indices: 0 input, 1 output, 2 to 28 player storage (inventory index col + row
		// * 9 + 9), 29 to 37 hotbar.
		for (byte row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(invPlayer, (col + row * 9) + 9, 11 + col * 18, 51 + row * 18));
		
		for (byte col = 0; col < 9; col++)
			func_75146_a(new Slot(invPlayer, col, 11 + col * 18, 109));
	}
	
	@Override
	public void func_75132_a(IContainerListener listener)
	{
		super.func_75132_a(listener);
		listener.func_71112_a(this, 0, furnace.getSmeltTime());
	}
	
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		
		if (this.lastSmeltTime != furnace.getSmeltTime())
		{
			for (IContainerListener crafter : this.field_75149_d)
			{
				crafter.func_71112_a(this, 0, furnace.getSmeltTime());
			}
			this.lastSmeltTime = furnace.getSmeltTime();
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void func_75137_b(int id, int value)
	{
		// The id is ignored, so any property value is taken as the smelt time.
		furnace.setSmeltTime(value);
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return furnace.inventory.func_70300_a(player);
	}
	
	@Nonnull
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotId)
	{
		Slot clickedSlot = this.field_75151_b.get(slotId);
		if ((clickedSlot != null) && (clickedSlot.func_75216_d()))
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();
			if (itemInSlot.func_190926_b()) return ItemStack.field_190927_a;
			
			ItemStack returnStack = itemInSlot.func_77946_l();
			
			// Furnace slots empty into the player slots, filled from the end, and player items go
			// only to slot 0. If the count is unchanged, nothing moved and the empty stack is
			// returned.
			if (slotId < 2)
			{
				if (!this.func_75135_a(itemInSlot, 2, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;
				if (slotId == 1) clickedSlot.func_75220_a(itemInSlot, returnStack);
			}
			else
			{
				if (!this.func_75135_a(itemInSlot, 0, 1, false)) return ItemStack.field_190927_a;
			}
			
			if (itemInSlot.func_190916_E() == 0) clickedSlot.func_75215_d(ItemStack.field_190927_a);
			else clickedSlot.func_75218_e();
			
			if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;
			
			clickedSlot.func_190901_a(player, itemInSlot);
			return returnStack;
		}
		
		return ItemStack.field_190927_a;
	}
}
