/*
 * Crafting-bench view whose 3x3 grid holds ghost items: a click puts a one-item copy of the held
 * stack into a cell without taking anything from the player. Grid reads and writes go to the
 * bench's ghostMatrix. Each recompute stores the matching result in craftResult and hands it to
 * the bench. Taking from the result slot is passed to the bench, and the bench storage, two output
 * slots and the player inventory sit below.
 */
package dallelin.terraqueous.common.inventory;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;

import dallelin.core.common.Function;
import dallelin.core.common.inventory.IGhostSlots;
import dallelin.core.common.inventory.IOutputSlot;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

public class ContainerCraftBench extends Container
{
	private TileEntityCraftBench bench;
	private InventoryPlayer invPlayer;
	/**
	 * Wraps tile.ghostMatrix, so the cells live in the bench.
	 */
	private GhostMatrixCrafting craftMatrix;
	private IInventory craftResult = new InventoryCraftResult();
	/**
	 * What a grid cell held before the last left, right or quick-craft click.
	 */
	private ItemStack lastStackInSlot = ItemStack.field_190927_a;
	
	public ContainerCraftBench(InventoryPlayer invPlayer, TileEntityCraftBench tile)
	{
		this.bench = tile;
		this.invPlayer = invPlayer;
		this.craftMatrix = new GhostMatrixCrafting(tile.ghostMatrix);
		
		// Indices: 0 to 8 grid, 9 result, 10 to 36 bench slots 1 to 27, 37 and 38 bench slots 28
		// and 29, 39 to 65 player storage, 66 to 74 hotbar.
		for (byte row = 0; row < 3; row++)
			for (int ix = 0; ix < 3; ix++)
				this.func_75146_a(new IGhostSlots.SlotGhost(this.craftMatrix, ix + row * 3, 38 + ix * 18, 11 + row * 18));
			
		this.func_75146_a(new SlotGhostCrafting(this, 0, 128, 16));
		
		for (byte row = 0; row < 3; row++)
			for (int ix = 0; ix < 9; ix++)
				this.func_75146_a(new Slot(tile.inventory, (ix + row * 9) + 1, 11 + ix * 18, 70 + row * 18));
			
		this.func_75146_a(new IOutputSlot.SlotOutput(tile.inventory, 28, 119, 40, null));
		this.func_75146_a(new IOutputSlot.SlotOutput(tile.inventory, 29, 137, 40, null));
		
		for (byte row = 0; row < 3; row++)
			for (int ix = 0; ix < 9; ix++)
				this.func_75146_a(new Slot(invPlayer, (ix + row * 9) + 9, 11 + ix * 18, 146 + row * 18));
			
		for (int ix = 0; ix < 9; ix++)
			this.func_75146_a(new Slot(invPlayer, ix, 11 + ix * 18, 204));
		
		this.func_75130_a(this.craftMatrix);
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return bench.inventory.func_70300_a(player);
	}
	
	@Override
	public ItemStack func_184996_a(int slotId, int mouseButton, ClickType clickType, EntityPlayer player)
	{
		Slot slot = (slotId < 0) ? null : this.field_75151_b.get(slotId);
		// Slots that are not IGhostSlots, and button 2, use the normal click handling.
		if (!(slot instanceof IGhostSlots) || (mouseButton == 2)) return super.func_184996_a(slotId, mouseButton, clickType, player);
		
		//Ghost slots
		if ((mouseButton == 0) && (clickType == ClickType.PICKUP_ALL))
		{
			// Double-click: if a cell held X before the first click, every cell still equal to X
			// gets a one-item copy of the held stack.
			ItemStack stack = ItemStack.field_190927_a;
			
			try
			{
				// Works on a copy, so the held stack is never reduced; if the call throws, the
				// stack stays empty.
				stack = player.field_71071_by.func_70445_o().func_77946_l();
			}
			catch (NullPointerException n)
			{}
			
			if (!stack.func_190926_b() && stack.func_190916_E() > 1) stack.func_190920_e(1);
			if (!this.lastStackInSlot.func_190926_b())
			{
				for (byte index = 0; index < this.craftMatrix.func_70302_i_(); index++)
				{
					if (Function.areItemStacksEqual(this.craftMatrix.func_70301_a(index), this.lastStackInSlot)) this.craftMatrix.func_70299_a(index, stack);
				}
			}
		}
		
		// Records the cell's old content, then puts a one-item copy of the held stack there, or
		// empty if nothing is held.
		if ((mouseButton == 0) || (mouseButton == 1) || (clickType == ClickType.QUICK_CRAFT))
		{
			this.lastStackInSlot = slot.func_75211_c();
			
			ItemStack stack = ItemStack.field_190927_a;
			
			try
			{
				stack = player.field_71071_by.func_70445_o().func_77946_l();
			}
			catch (NullPointerException n)
			{}
			
			if (!stack.func_190926_b() && stack.func_190916_E() > 1) stack.func_190920_e(1);
			slot.func_75215_d(stack);
		}
		
		// Needed because the grid's forwarded writes notify no container; the argument is unused.
		this.func_75130_a(null);
		return slot.func_75211_c();
	}
	
	@Nonnull
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slotId)
	{
		Slot clickedSlot = this.field_75151_b.get(slotId);
		if ((clickedSlot != null) && (clickedSlot.func_75216_d()))
		{
			ItemStack itemInSlot = clickedSlot.func_75211_c();
			if (itemInSlot == ItemStack.field_190927_a) return ItemStack.field_190927_a;
			
			ItemStack returnStack = itemInSlot.func_77946_l();
			
			// Bench slots 10 to 38 go to the player slots, filled from the end, and player slots
			// go to bench storage 10 to 36. Grid and result slots 0 to 9 match neither branch, so
			// the count stays the same and the empty stack is returned.
			if ((slotId > 9) && (slotId < 39))
			{
				if (!this.func_75135_a(itemInSlot, 39, this.field_75151_b.size(), true)) return ItemStack.field_190927_a;
			}
			else if (slotId > 38 && slotId < this.field_75151_b.size())
			{
				if (!this.func_75135_a(itemInSlot, 10, 37, false)) return ItemStack.field_190927_a;
			}
			
			if (itemInSlot.func_190916_E() == 0) clickedSlot.func_75215_d(ItemStack.field_190927_a);
			else clickedSlot.func_75218_e();
			
			if (itemInSlot.func_190916_E() == returnStack.func_190916_E()) return ItemStack.field_190927_a;
			
			return returnStack;
		}
		
		return ItemStack.field_190927_a;
	}
	
	/**
	 * Ignores its argument and matches the grid against the bench's recipes in the bench's world;
	 * with no match, the empty stack is stored.
	 */
	@Override
	public void func_75130_a(IInventory inventory)
	{
		IRecipe recipe = bench.findMatchingRecipe(this.craftMatrix, this.bench.func_145831_w());
		
		this.craftResult.func_70299_a(0, (recipe != null) ? recipe.func_77572_b(this.craftMatrix) : ItemStack.field_190927_a);
		bench.setCraftResult(this.craftResult.func_70301_a(0));
	}
	
	@SuppressWarnings("unused")
	public List<IContainerListener> getCrafters()
	{
		return this.field_75149_d;
	}
	
	/**
	 * Result slot whose take check and pickup are handled by the bench.
	 */
	public static class SlotGhostCrafting extends SlotCrafting
	{
		private ContainerCraftBench container;
		
		@SuppressWarnings("deprecation")
		public SlotGhostCrafting(EntityPlayer player, InventoryCrafting craftMatrix)
		{
			super(player, craftMatrix, new InventoryCraftResult(), 0, 128, 16);
		}
		
		SlotGhostCrafting(ContainerCraftBench container, int slotId, int posX, int posY)
		{
			super(container.invPlayer.field_70458_d, container.craftMatrix, container.craftResult, slotId, posX, posY);
			this.container = container;
		}
		
		@Override
		public boolean func_82869_a(EntityPlayer player)
		{
			return this.container.bench.ghostCraftCanTakeStack();
		}
		
		/**
		 * After the bench handles the pickup, changes are sent out and the result is recomputed,
		 * since the grid may now differ.
		 */
		@Override
		public ItemStack func_190901_a(EntityPlayer player, ItemStack itemStack)
		{
			this.container.bench.ghostCraftOnPickupFromSlot(player, itemStack);
			this.container.func_75142_b();
			this.container.func_75130_a(this.container.craftMatrix);
			
			return itemStack;
		}
		
		/**
		 * Passes the stack and its own count to func_75210_a.
		 */
		public void onPlayerCrafting(ItemStack itemStack)
		{
			this.func_75210_a(itemStack, itemStack.func_190916_E());
		}
	}
	
	/**
	 * 3x3 grid with a stack limit of 1 whose get, set and decrement go to the given inventory.
	 * These overrides skip super, so the ContainerNoInteract handler hears nothing from them and
	 * the container recomputes by hand.
	 */
	public static class GhostMatrixCrafting extends InventoryCrafting
	{
		private IInventory inventory;
		
		public GhostMatrixCrafting(IInventory inventory)
		{
			super(new ContainerNoInteract(), 3, 3);
			this.inventory = inventory;
		}
		
		@Override
		public int func_70297_j_()
		{
			return 1;
		}
		
		@Override
		public ItemStack func_70301_a(int slotId)
		{
			return this.inventory.func_70301_a(slotId);
		}
		
		@Override
		public void func_70299_a(int slotId, ItemStack itemStack)
		{
			this.inventory.func_70299_a(slotId, itemStack);
		}
		
		@Override
		public ItemStack func_70298_a(int slotId, int amount)
		{
			return this.inventory.func_70298_a(slotId, amount);
		}
	}
	
	/**
	 * Event container for GhostMatrixCrafting; func_75145_c refuses every player.
	 */
	private static class ContainerNoInteract extends Container
	{
		@Override
		public boolean func_75145_c(EntityPlayer player)
		{
			return false;
		}
	}
}
