// Stand-in for Minecraft's ContainerWorkbench: a 3x3 crafting grid with its result and the player's inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Slot layout: 0 result, 1-9 grid, 10-36 the player's main rows, 37-45 the hotbar. */
public class ContainerWorkbench extends Container
{
	public InventoryCrafting field_75162_e = new InventoryCrafting(this, 3, 3);
	public InventoryCraftResult field_75160_f = new InventoryCraftResult();
	private final World world;
	private final BlockPos pos;
	private final EntityPlayer player;

	public ContainerWorkbench(InventoryPlayer playerInventory, World world, BlockPos pos)
	{
		this.world = world;
		this.pos = pos;
		this.player = playerInventory.field_70458_d;
		func_75146_a(new SlotCrafting(playerInventory.field_70458_d, field_75162_e, field_75160_f, 0, 124, 35));

		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 3; col++)
				func_75146_a(new Slot(field_75162_e, col + row * 3, 30 + col * 18, 17 + row * 18));

		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));

		for (int col = 0; col < 9; col++)
			func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
	}

	/** Puts the result of the recipe the grid matches (or nothing) into the result slot, on the server. */
	@Override
	public void func_75130_a(IInventory inventory)
	{
		if (world.field_72995_K) return;
		// Any matching recipe is used, without the game's check that the player may use it when
		// doLimitedCrafting is on.
		IRecipe recipe = CraftingManager.func_192413_b(field_75162_e, world);
		field_75160_f.func_70299_a(0, recipe == null ? ItemStack.field_190927_a : recipe.func_77572_b(field_75162_e));
		func_75142_b();
	}

	/** Gives what is left in the grid back to the player, or drops it. */
	@Override
	public void func_75134_a(EntityPlayer player)
	{
		super.func_75134_a(player);
		if (world.field_72995_K) return;

		for (int index = 0; index < field_75162_e.func_70302_i_(); index++)
		{
			ItemStack stack = field_75162_e.func_70304_b(index);
			if (!stack.func_190926_b() && !player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		// Only the distance is checked, whereas the game also requires the block at pos to still
		// be a crafting table.
		return player.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
	}

	/** The result goes to the player (hotbar last), the player's rows and hotbar trade places, the grid empties into the player. */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		Slot slot = field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;

		ItemStack inSlot = slot.func_75211_c();
		ItemStack moved = inSlot.func_77946_l();

		if (index == 0)
		{
			// The game first calls the item's onCreated hook on the result, which this stub does
			// not.
			if (!func_75135_a(inSlot, 10, 46, true)) return ItemStack.field_190927_a;
			slot.func_75220_a(inSlot, moved);
		}
		else if (index >= 10 && index < 37)
		{
			if (!func_75135_a(inSlot, 37, 46, false)) return ItemStack.field_190927_a;
		}
		else if (index >= 37 && index < 46)
		{
			if (!func_75135_a(inSlot, 10, 37, false)) return ItemStack.field_190927_a;
		}
		else if (!func_75135_a(inSlot, 10, 46, false)) return ItemStack.field_190927_a;

		if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
		else slot.func_75218_e();

		if (inSlot.func_190916_E() == moved.func_190916_E()) return ItemStack.field_190927_a;

		ItemStack taken = slot.func_190901_a(player, inSlot);
		if (index == 0) player.func_71019_a(taken, false);
		return moved;
	}
}
