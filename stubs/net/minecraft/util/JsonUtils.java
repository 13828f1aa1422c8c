// Stand-in for Minecraft's JsonUtils: only the members this mod calls.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils
{
	public static String func_151200_h(JsonObject json, String member)
	{
		JsonElement element = json.get(member);
		if (element == null) throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
		// A number or boolean throws here; the game's method takes any JSON primitive and returns
		// its text.
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) throw new JsonSyntaxException("Expected " + member + " to be a string, was " + element);
		return element.getAsString();
	}

	public static String func_151219_a(JsonObject json, String member, String fallback) { return json.has(member) ? func_151200_h(json, member) : fallback; }

	public static int func_151208_a(JsonObject json, String member, int fallback)
	{
		if (!json.has(member)) return fallback;
		JsonElement element = json.get(member);
		if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + member + " to be an int, was " + element);
		return element.getAsInt();
	}
}
