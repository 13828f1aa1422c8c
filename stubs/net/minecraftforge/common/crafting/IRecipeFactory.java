// Stand-in for Forge's IRecipeFactory: only the members this mod calls.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipe;

public interface IRecipeFactory
{
	IRecipe parse(JsonContext context, JsonObject json);
}
