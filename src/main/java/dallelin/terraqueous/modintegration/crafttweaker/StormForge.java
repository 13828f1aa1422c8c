package dallelin.terraqueous.modintegration.crafttweaker;

import crafttweaker.annotations.ModOnly;
import crafttweaker.annotations.ZenDoc;
import crafttweaker.annotations.ZenRegister;
import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.StormForgeRegistry;

import stanhebben.zenscript.annotations.Optional;
import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

/**
 * CraftTweaker entry points for Storm Forge conversions. Invalid input is logged and skipped
 * rather than thrown.
 */
@ZenClass("mods.terraqueous.StormForge")
@ZenRegister
@ModOnly("terraqueous")
public class StormForge
{
	/**
	 * Adds a new recipe to the StormForge registry to handle a specific input and duration
	 * 
	 * @param result - The resulting ItemStack for this conversion. Can not be null.
	 * @param input - The Ingredient that can enter the StormForge. Can not be null.
	 * @param ticksToComplete - (int) The number of ticks it takes to complete this conversion.
	 * @param lightningStrikeOnComplete - (boolean) Indicates if this conversion completes with a lightning strike.
	 */
	@ZenMethod
	public static void addConversion(IItemStack result, IIngredient input, int ticksToComplete, boolean lightningStrikeOnComplete)
	{
		// No altResult is given for this form.
		addConversion(result, input, ticksToComplete, lightningStrikeOnComplete, null);
	}
	/**
	 * Adds a new recipe to the StormForge registry to handle a specific input and duration
	 * 
	 * @param result - The resulting ItemStack for this conversion. Can not be null.
	 * @param input - The Ingredient that can enter the StormForge. Can not be null.
	 * @param ticksToComplete - (int) The number of ticks it takes to complete this conversion.
	 * @param altResult - If provided, this ItemStack will be used if the StormForge is struck by lightning while processing.
	 */
	@ZenMethod
	@ZenDoc("If provided altResult will be used if the StormForge is struck by lightning while processing this item")
	public static void addConversion(IItemStack result, IIngredient input, int ticksToComplete, @Optional IItemStack altResult)
	{
		// This form always passes false for the lightning strike. No public form combines
		// strike-on-complete with altResult.
		addConversion(result, input, ticksToComplete, false, altResult);
	}
	
	/**
	 * An amount of 0 counts as invalid, like null. ticksToComplete is passed through unchecked,
	 * and altResult may be null.
	 */
	private static void addConversion(IItemStack result, IIngredient input, int ticksToComplete, boolean lightningStrikeOnComplete, IItemStack altResult)
	{
		if (result == null || result.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid StormForgeConversion from CraftTweaker: result can not be null");
			return;
		}
		if (input == null || input.getAmount() == 0)
		{
			Values.logTerraqueous.error("Skipping invalid StormForgeConversion from CraftTweaker: input can not be null");
			return;
		}
		
		// Registers at once; no null result from a factory is possible here.
		StormForgeRegistry.register(new StormForgeStackHandler(result, input, ticksToComplete, lightningStrikeOnComplete, altResult));
	}
}
