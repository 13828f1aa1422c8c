/*
 * Adds ticking to the crafting tile, and WithExp adds an experience pool. Smelting fills the pool
 * through addExpForItem, dropExp spends it, and the pool is saved with the tile so it survives
 * reloads.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.MathHelper;

/**
 * A crafting tile that works on its own: the game ticks it, so each subclass runs its machine in
 * update().
 */
public abstract class TileEntityAutoCrafting extends TileEntityCrafting implements ITickable
{
	/**
	 * Keeps the experience of what it smelted until the tile is broken.
	 */
	public static abstract class WithExp extends TileEntityAutoCrafting
	{
		private float storedExp;

		/** Adds the furnace experience of the smelted stack, for each item in it. */
		public void addExpForItem(ItemStack stack)
		{
			// This is the experience per item times the stack size, so 4 items worth 0.35 each add
			// 1.4.
			storedExp += FurnaceRecipes.func_77602_a().func_151398_b(stack) * stack.func_190916_E();
		}

		/** Spawns the whole levels as orbs at the tile, the fraction as a chance of one more, and resets. */
		public void dropExp()
		{
			int amount = MathHelper.func_76141_d(storedExp);
			// Example: with 2.3 stored, amount starts at 2 and becomes 3 when the random float is
			// below 0.3.
			if (func_145831_w().field_73012_v.nextFloat() < storedExp - amount) amount++;
			storedExp = 0;

			while (amount > 0 && !func_145831_w().field_72995_K)
			{
				// Each orb takes the largest vanilla orb value not above what is left, so 5 splits
				// into orbs of 3, 1 and 1.
				int orb = EntityXPOrb.func_70527_a(amount);
				amount -= orb;
				func_145831_w().func_72838_d(new EntityXPOrb(func_145831_w(), func_174877_v().func_177958_n() + 0.5D, func_174877_v().func_177956_o() + 0.5D, func_174877_v().func_177952_p() + 0.5D, orb));
			}
		}

		@Override
		protected void buildNBT_SaveOnly(NBTTagCompound nbtTag)
		{
			super.buildNBT_SaveOnly(nbtTag);
			nbtTag.func_74776_a("storedExp", storedExp);
		}

		@Override
		protected void processNBT_SaveOnly(NBTTagCompound nbtTag)
		{
			super.processNBT_SaveOnly(nbtTag);
			storedExp = nbtTag.func_74760_g("storedExp");
		}
	}
}
