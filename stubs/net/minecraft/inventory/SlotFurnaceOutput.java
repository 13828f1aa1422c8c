// Stand-in for Minecraft's SlotFurnaceOutput: a furnace's output slot; the player taking smelted items gets their experience.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.math.MathHelper;

public class SlotFurnaceOutput extends Slot
{
	private final EntityPlayer player;
	private int removeCount;

	public SlotFurnaceOutput(EntityPlayer player, IInventory inventory, int index, int x, int y)
	{
		super(inventory, index, x, y);
		this.player = player;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) { return false; }

	@Override
	public ItemStack func_75209_a(int amount)
	{
		if (func_75216_d()) removeCount += Math.min(amount, func_75211_c().func_190916_E());
		return super.func_75209_a(amount);
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer player, ItemStack stack)
	{
		func_75208_c(stack);
		return super.func_190901_a(player, stack);
	}

	@Override
	protected void func_75210_a(ItemStack stack, int amount)
	{
		removeCount += amount;
		func_75208_c(stack);
	}

	/** Spawns the smelting experience of the items taken as orbs at the player. */
	protected void func_75208_c(ItemStack stack)
	{
		if (!player.field_70170_p.field_72995_K)
		{
			// The game skips this scaling when the rate is 1 or more, giving one point per item,
			// and also calls the stack's onCrafting and fires a smelted event; this stub does
			// neither.
			float exact = removeCount * FurnaceRecipes.func_77602_a().func_151398_b(stack);
			int amount = MathHelper.func_76141_d(exact);
			if (amount < MathHelper.func_76123_f(exact) && Math.random() < exact - amount) amount++;

			while (amount > 0)
			{
				int orb = EntityXPOrb.func_70527_a(amount);
				amount -= orb;
				player.field_70170_p.func_72838_d(new EntityXPOrb(player.field_70170_p, player.field_70165_t, player.field_70163_u + 0.5D, player.field_70161_v + 0.5D, orb));
			}
		}

		removeCount = 0;
	}
}
