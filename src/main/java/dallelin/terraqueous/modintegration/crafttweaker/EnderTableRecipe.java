/*
 * Adapts CraftTweaker ingredients and up to three button options to `IEnderTableRecipe`. `create`
 * validates the options and packs them into the FIRST, SECOND and THIRD slots. Every query maps an
 * `EnumOption` to a slot through `getButtonOption` and returns a neutral default when that slot is
 * empty. `matches` checks the enchant slot, then the table's enchant power and the material slot,
 * against the chosen option.
 */
package dallelin.terraqueous.modintegration.crafttweaker;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;

import org.apache.commons.lang3.tuple.Pair;

import dallelin.terraqueous.api.machines.IEnderTableRecipe;

class EnderTableRecipe implements IEnderTableRecipe
{
	private final IIngredient enchant;
	private final EnderTableButtonOption first;
	private final EnderTableButtonOption second;
	private final EnderTableButtonOption third;
	
	static EnderTableRecipe create(IItemStack result, IIngredient inputItem, int experienceCost, float enchantPower, String tooltip, boolean obfuscateTooltip, IIngredient inputMaterial)
	{
		// The single option is passed as `second`. If `EnderTableButtonOption.create` returns
		// null, all three options are null, so `create` returns null and the caller registers
		// nothing.
		return EnderTableRecipe.create(inputItem, null, EnderTableButtonOption.create(result, inputMaterial, experienceCost, enchantPower, tooltip, obfuscateTooltip), null);
	}
	
	static EnderTableRecipe create(IIngredient inputItem, EnderTableButtonOption first, EnderTableButtonOption second, EnderTableButtonOption third)
	{
		boolean[] nullcheck = { first == null, second == null, third == null };
		
		// `&&` binds tighter than `||`, so this returns null when `inputItem` is null or when all
		// three options are null.
		if (inputItem == null || nullcheck[0] && nullcheck[1] && nullcheck[2]) return null; 
		
		// A single option goes in the middle slot, two options fill the first two slots
		if (nullcheck[1] && nullcheck[2]) { return new EnderTableRecipe(inputItem, null, first, null); }
		// A lone second or third option still lands in the middle slot.
		if (nullcheck[0] && nullcheck[2]) { return new EnderTableRecipe(inputItem, null, second, null); }
		if (nullcheck[0] && nullcheck[1]) { return new EnderTableRecipe(inputItem, null, third, null); }
		// Two present options shift forward. For example, options (null, A, B) become (A, B,
		// null), leaving THIRD empty.
		if (nullcheck[0]) { return new EnderTableRecipe(inputItem, second, third, null); }
		if (nullcheck[1]) { return new EnderTableRecipe(inputItem, first, third, null); }
		if (nullcheck[2]) { return new EnderTableRecipe(inputItem, first, second, null); }
		// Only when all three options are present are they kept in their given order.
		return new EnderTableRecipe(inputItem, first, second, third);
	}
	
	private EnderTableRecipe(IIngredient inputItem, EnderTableButtonOption first, EnderTableButtonOption second, EnderTableButtonOption third)
	{
		this.enchant = inputItem;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	/**
	 * Any constant not listed yields null, which callers treat as an empty slot.
	 */
	private EnderTableButtonOption getButtonOption(EnumOption option)
	{
		switch (option)
		{
			case FIRST: return this.first;
			case SECOND: return this.second;
			case THIRD: return this.third;
			default: return null;
		}
	}

	@Override
	public Pair<Ingredient, Ingredient> getInput(@Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		// A null material on the option converts to the same fallback ingredient that `convert`
		// uses for no usable stacks.
		if (buttonOption != null) return Pair.of(convert(this.enchant), convert(buttonOption.getMaterial()));
		return Pair.of(Ingredient.field_193370_a, Ingredient.field_193370_a);
	}
	/**
	 * Gathers the internal `ItemStack` of each entry in `getItemArray`, dropping stacks for which
	 * `func_190926_b` is true and objects of other types. If none remain, it returns
	 * `field_193370_a`.
	 */
	private static Ingredient convert(IIngredient input)
	{
		if (input != null)
		{
			List<ItemStack> list = new ArrayList<>();
			
			for (IItemStack iItemStack : input.getItemArray())
			{
				Object object = iItemStack.getInternal();
				
				if (object instanceof ItemStack)
				{
					ItemStack stack = (ItemStack)object;
					if (!stack.func_190926_b()) list.add(stack);
				}
			}
			
			if (!list.isEmpty()) return Ingredient.func_193369_a(list.toArray(new ItemStack[list.size()]));
		}
		
		return Ingredient.field_193370_a;
	}

	@Override
	public boolean matches(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float enchantPower, @Nonnull EnumOption option, World world)
	{
		// The enchant slot is checked with `checksize` false, so its stack count is never
		// compared.
		if (checkMatch(this.enchant, enchantStack, false, 1))
		{
			EnderTableButtonOption buttonOption = getButtonOption(option);
			// The power comparison is inclusive: an option needing 2.5 passes at exactly 2.5. The
			// material must also reach `getMatCost`.
			if (buttonOption != null) return enchantPower >= buttonOption.getEPower() && checkMatch(buttonOption.getMaterial(), materialStack, true, buttonOption.getMatCost());
		}
				
		return false;
	}
	private boolean checkMatch(IIngredient target, ItemStack tableItem, boolean checksize, int required)
	{
		// With no material set, the slot matches only when `func_190926_b` is true for the slot
		// item, and the size check is skipped.
		if (target == null) return tableItem.func_190926_b();
		
		// The size check runs before the ingredient test. For example, a material cost of 3 with 2
		// items in the slot fails at this point.
		if (checksize) if (tableItem.func_190926_b() || tableItem.func_190916_E() < required) return false;
		
		return target.matches(CraftTweakerMC.getIItemStack(tableItem));
	}

	@Override
	@Nonnull
	public ItemStack getResult(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		// An empty slot yields `ItemStack.field_190927_a`.
		return buttonOption != null ? buttonOption.getOutput() : ItemStack.field_190927_a;
	}

	@Override
	public int getExpCost(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		return buttonOption != null ? buttonOption.getExpCost() : 0;
	}

	@Override
	public int getMaterialCost(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		return buttonOption != null ? buttonOption.getMatCost() : 0;
	}

	@Override
	public float getEPower(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		return buttonOption != null ? buttonOption.getEPower() : 0;
	}

	@Override
	public String getTooltip(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		return buttonOption != null ? buttonOption.getTooltip() : "";
	}

	@Override
	public boolean obfuscateTooltip(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, @Nonnull EnumOption option)
	{
		EnderTableButtonOption buttonOption = getButtonOption(option);
		
		return buttonOption == null || buttonOption.isObfuscate();
	}

	@Override
	public void doneEnchant(@Nonnull ItemStack enchantStack, @Nonnull ItemStack materialStack, float enchantPower, @Nonnull EnumOption option, World world)
	{
		// Nothing extra to do once enchanting is done
	}

}
