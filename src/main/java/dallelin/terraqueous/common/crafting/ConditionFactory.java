/*
 * Supplies a Forge recipe condition: the JSON "option" string names one boolean in
 * Configuration.CRAFTING, so recipe files can be switched on or off by config values. The option
 * is read and lower-cased inside the returned supplier, not during parse. Each evaluation
 * therefore reads the current config value, and a failure to read the option surfaces at
 * evaluation rather than at parse time.
 */
package dallelin.terraqueous.common.crafting;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import net.minecraft.util.JsonUtils;
import net.minecraftforge.common.crafting.IConditionFactory;
import net.minecraftforge.common.crafting.JsonContext;

import dallelin.terraqueous.Configuration;

public class ConditionFactory implements IConditionFactory
{
	@Override
	public BooleanSupplier parse(JsonContext context, JsonObject json)
	{
		// The JSON object is captured by the lambda and re-read on every call of the supplier.
		return () -> getConfigSetting(JsonUtils.func_151200_h(json, "option").toLowerCase());
	}

	private boolean getConfigSetting(String option)
	{
		// All case labels are lower case to match the lower-cased option, so "enableWoolToString"
		// in JSON reaches the first case. An unrecognised option returns false, which keeps its
		// recipe disabled.
		switch (option)
		{
			case "enablewooltostring": return Configuration.CRAFTING.enableWoolToString;
			case "enablecrafting_tinydusttoenderdust": return Configuration.CRAFTING.enableCrafting_TinyDustToEnderDust;
			case "enablecrafting_tinydusttoirondust": return Configuration.CRAFTING.enableCrafting_TinyDustToIronDust;
			case "enablecrafting_tinydusttogolddust": return Configuration.CRAFTING.enableCrafting_TinyDustToGoldDust;
			case "enablecrafting_tinydusttocoaldust": return Configuration.CRAFTING.enableCrafting_TinyDustToCoalDust;
			case "enablecrafting_tinydusttodiamonddust": return Configuration.CRAFTING.enableCrafting_TinyDustToDiamondDust;
			case "enablecrafting_tinydusttoemeralddust": return Configuration.CRAFTING.enableCrafting_TinyDustToEmeraldDust;
			case "enablecrafting_tinydusttolapis": return Configuration.CRAFTING.enableCrafting_TinyDustToLapis;
			case "enablecrafting_tinydusttoredstone": return Configuration.CRAFTING.enableCrafting_TinyDustToRedstone;
			case "enablecrafting_lumptosandstone": return Configuration.CRAFTING.enableCrafting_LumpToSandstone;
			case "enablecrafting_lumptogravel": return Configuration.CRAFTING.enableCrafting_LumpToGravel;
			case "enablecrafting_lumptoredsandstone": return Configuration.CRAFTING.enableCrafting_LumpToRedSandstone;
			case "enablesmashing_enderpearlstodust": return Configuration.CRAFTING.enableSmashing_EnderPearlsToDust;
			case "enablesmashing_coaltodust": return Configuration.CRAFTING.enableSmashing_CoalToDust;
			case "enablesmashing_diamondtodust": return Configuration.CRAFTING.enableSmashing_DiamondToDust;
			default: return false;
		}
	}
}
