// Stand-in for Forge's IConditionFactory: only the members this mod calls.
package net.minecraftforge.common.crafting;

import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;

public interface IConditionFactory
{
	BooleanSupplier parse(JsonContext context, JsonObject json);
}
