/*
 * Describes one Ender Table recipe that is queried per EnumOption. Every query takes the enchant
 * stack, the material stack and one of three options, so a single recipe may match, cost and
 * produce differently for each option, or answer for only one of them. Only matches and
 * doneEnchant also receive the available power and the world.
 */
package dallelin.terraqueous.api.machines;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

/** Allows recipe and enchanting logic for the Ender Table */
public interface IEnderTableRecipe
{
		public Pair<Ingredient, Ingredient> getInput(@Nonnull EnumOption option);
		public boolean matches(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, @Nonnull EnumOption option, World world);
		@Nonnull public ItemStack getResult(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public int getExpCost(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public int getMaterialCost(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public float getEPower(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public String getTooltip(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public boolean obfuscateTooltip(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option);
		public void doneEnchant(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float available, @Nonnull EnumOption option, World world);

		public static enum EnumOption
		{
			FIRST,SECOND,THIRD;
			/**
			 * The index goes through MathHelper.func_76125_a with bounds 0 and 2 before it selects
			 * from the three constants.
			 */
			public static EnumOption byIndex(int index){ return EnumOption.values()[MathHelper.func_76125_a(index, 0, 2)]; }
		}
}
