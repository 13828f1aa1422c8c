package dallelin.terraqueous.modintegration.crafttweaker;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * CraftTweaker entry points. Invalid input is logged and skipped rather than thrown, so one bad
 * script line does not abort the others.
 */
@ZenClass("mods.terraqueous.EnderTable")
@ZenRegister
@ModOnly("terraqueous")
public class EnderTable
{
	/**
	 * Creates a new EnderTable Button Option. Used to reduce the lengthy method signature for
	 * 'mods.terraqueous.EnderTable.addRecipe'. This Option will default to using an Obfuscated tooltip.
	 * 
	 * @param result - The result of this Option. Can not be null.
	 * @param experienceCost - The amount of experience required for this Option.
	 * @param enchantPower - The minimum enchantment power required.
	 * @param tooltip - The Button Text.
	 * @param inputMaterial - The item needed in the material slot for this Option. If null, requires the material slot to be empty.
	 * @return A new EnderTable Button Option
	 */
	@ZenMethod
	public static EnderTableButtonOption buttonOption(IItemStack result, int experienceCost, float enchantPower, String tooltip, @Optional IIngredient inputMaterial)
	{
		return buttonOption(result, experienceCost, enchantPower, tooltip, true, inputMaterial);
	}
	
	/**
	 * Creates a new EnderTable Button Option. Used to reduce the lengthy method signature for
	 * 'mods.terraqueous.EnderTable.addRecipe'.
	 * 
	 * @param result - The result of this Option. Can not be null.
	 * @param experienceCost - The amount of experience required for this Option.
	 * @param enchantPower - The minimum enchantment power required.
	 * @param tooltip - The Button Text.
	 * @param obfuscateTooltip - Indicates if this Option uses an Obfuscated tooltip.
	 * @param inputMaterial - The item needed in the material slot for this Option. If null, requires the material slot to be empty.
	 * @return A new EnderTable Button Option
	 */
	@ZenMethod
	public static EnderTableButtonOption buttonOption(IItemStack result, int experienceCost, float enchantPower, String tooltip, boolean obfuscateTooltip, @Optional IIngredient inputMaterial)
	{
		// An amount of 0 is rejected the same as null, and the log says null in both cases. The
		// null returned here is taken by the three-option addRecipe as an absent option. So a bad
		// option silently drops out unless all three are bad.
		if (result == null || result.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid EnderTable.buttonOption from CraftTweaker with tooltip: '"+tooltip+"' -- 'result' is null");
			return null;
		}
		
		return EnderTableButtonOption.create(result, inputMaterial, experienceCost, enchantPower, tooltip, obfuscateTooltip);
	}
	/**
	 * Used to add a new Ender Table Recipe. This method will convert the input arguments into a valid button option
	 * that uses an Obfuscated tooltip.
	 * 
	 * @param result - The result of the Option. Can not be null.
	 * @param inputItem - The Ingredient used in the ENCHANT SLOT. Can not be null.
	 * @param experienceCost - The amount of experience required for this Option.
	 * @param enchantPower - The minimum enchantment power required.
	 * @param tooltip - The Button Text.
	 * @param inputMaterial - The item needed in the material slot for this Option. If null, requires the material slot to be empty.
	 */
	@ZenMethod
	public static void addRecipe(IItemStack result, IIngredient inputItem, int experienceCost, float enchantPower, String tooltip, @Optional IIngredient inputMaterial)
	{
		addRecipe(result, inputItem, experienceCost, enchantPower, tooltip, true, inputMaterial);
	}
	/**
	 * Used to add a new Ender Table Recipe with a single button option. This method will convert the input arguments into a valid button option.
	 * 
	 * @param result - The result of the Option. Can not be null.
	 * @param inputItem - The Ingredient used in the ENCHANT SLOT. Can not be null.
	 * @param experienceCost - The amount of experience required for this Option.
	 * @param enchantPower - The minimum enchantment power required.
	 * @param tooltip - The Button Text.
	 * @param obfuscateTooltip - Indicates if this Option uses an Obfuscated tooltip.
	 * @param inputMaterial - The item needed in the material slot for this Option. If null, requires the material slot to be empty.
	 */
	@ZenMethod
	public static void addRecipe(IItemStack result, IIngredient inputItem, int experienceCost, float enchantPower, String tooltip, boolean obfuscateTooltip, @Optional IIngredient inputMaterial)
	{
		// An amount of 0 counts as invalid here as well.
		if (result == null || result.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid EnderTable.addRecipe from CraftTweaker with tooltip: '"+tooltip+"' -- 'result' is null");
			return;
		}
		
		if (inputItem == null || inputItem.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid EnderTable.addRecipe from CraftTweaker with tooltip: '"+tooltip+"' -- 'inputItem' is null");
			return;
		}
		
		// create can still return null, e.g. when the result converts to a stack that fails the
		// func_190926_b check. Nothing is then registered and nothing is logged.
		EnderTableRecipe recipe = EnderTableRecipe.create(result, inputItem, experienceCost, enchantPower, tooltip, obfuscateTooltip, inputMaterial);
		if (recipe != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(recipe);
	}
	/**
	 * Used to add a new Ender Table Recipe with up to three button options. At least one option must be given.
	 * 
	 * @param inputItem - The Ingredient used in the ENCHANT SLOT. Can not be null.
	 * @param first - The first Button Option. Optionally null.
	 * @param second - The second Button Option. Optionally null.
	 * @param third - The third Button Option. Optionally null.
	 */
	@ZenMethod
	public static void addRecipe(IIngredient inputItem, EnderTableButtonOption first, @Optional EnderTableButtonOption second, @Optional EnderTableButtonOption third)
	{
		if (inputItem == null || inputItem.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid EnderTableRecipe from CraftTweaker: inputItem can not be null");
			return;
		}
		
		// Only the all-null case is rejected here. create moves the remaining options into place.
		if (first == null && second == null && third == null)
		{
			Values.logTerraqueous.error("Skipping invalid EnderTableRecipe from CraftTweaker: all button options are null");
			return;
		}
		
		EnderTableRecipe recipe = EnderTableRecipe.create(inputItem, first, second, third);
		if (recipe != null) EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(recipe);
	}
}
