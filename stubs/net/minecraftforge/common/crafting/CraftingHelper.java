// Stand-in for Forge's CraftingHelper: only the members this mod calls, and the loading of a mod's JSON recipes as Forge does it.
package net.minecraftforge.common.crafting;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

public class CraftingHelper
{
	private static final Logger LOGGER = LogManager.getLogger("CraftingHelper");
	private static final Gson GSON = new Gson();
	/**
	 * The map starts empty here, so only the conditions a mod registers work. Forge also ships
	 * forge:mod_loaded, minecraft:item_exists, forge:not, forge:or, forge:and and forge:false.
	 */
	private static final Map<ResourceLocation, IConditionFactory> conditions = new HashMap<ResourceLocation, IConditionFactory>();
	private static final Map<ResourceLocation, IRecipeFactory> recipes = new HashMap<ResourceLocation, IRecipeFactory>();

	static
	{
		// Forge also registers forge:ore_shaped and forge:ore_shapeless.
		recipes.put(new ResourceLocation("minecraft", "crafting_shaped"), CraftingHelper::parseShaped);
		recipes.put(new ResourceLocation("minecraft", "crafting_shapeless"), CraftingHelper::parseShapeless);
	}

	public static Ingredient getIngredient(Object obj)
	{
		if (obj instanceof Ingredient) return (Ingredient) obj;
		if (obj instanceof ItemStack) return Ingredient.func_193369_a(((ItemStack) obj).func_77946_l());
		if (obj instanceof Item) return Ingredient.func_193369_a(new ItemStack((Item) obj, 1, OreDictionary.WILDCARD_VALUE));
		if (obj instanceof Block) return Ingredient.func_193369_a(new ItemStack((Block) obj, 1, OreDictionary.WILDCARD_VALUE));
		if (obj instanceof String) return new OreIngredient((String) obj);
		return null;
	}

	/** An ingredient object: an item with its data (32767 for any), or "type": "forge:ore_dict" with an "ore" name. */
	public static Ingredient getIngredient(JsonElement json, JsonContext context)
	{
		// A JSON array of alternatives is refused here, while Forge reads it as one ingredient
		// that matches any of them.
		if (json == null || !json.isJsonObject()) throw new JsonSyntaxException("Expected ingredient to be an object");
		JsonObject obj = json.getAsJsonObject();
		if (obj.has("type"))
		{
			String type = context.appendModId(JsonUtils.func_151200_h(obj, "type"));
			if (type.equals("forge:ore_dict")) return new OreIngredient(JsonUtils.func_151200_h(obj, "ore"));
			// Forge also knows minecraft:item, minecraft:item_nbt and the ingredient types a mod
			// names in _factories.json.
			throw new JsonSyntaxException("Unknown ingredient type: " + type);
		}
		return Ingredient.func_193369_a(getItemStack(obj, context, 1));
	}

	/** A result object: "item", optional "data" and "count". */
	public static ItemStack getItemStack(JsonObject json, JsonContext context)
	{
		return getItemStack(json, context, JsonUtils.func_151208_a(json, "count", 1));
	}

	private static ItemStack getItemStack(JsonObject json, JsonContext context, int count)
	{
		String name = context.appendModId(JsonUtils.func_151200_h(json, "item"));
		Item item = Item.func_111206_d(name);
		if (item == null) throw new JsonSyntaxException("Unknown item '" + name + "'");
		// Forge also reads an "nbt" tag and refuses a missing "data" for an item with subtypes,
		// while here data just defaults to 0.
		return new ItemStack(item, count, JsonUtils.func_151208_a(json, "data", 0));
	}

	/** False as soon as one condition does not hold. */
	public static boolean processConditions(JsonArray json, JsonContext context)
	{
		for (JsonElement element : json)
		{
			if (!element.isJsonObject()) throw new JsonSyntaxException("Conditions must be an array of JsonObjects");
			JsonObject obj = element.getAsJsonObject();
			ResourceLocation type = new ResourceLocation(context.appendModId(JsonUtils.func_151200_h(obj, "type")));
			IConditionFactory factory = conditions.get(type);
			if (factory == null) throw new JsonSyntaxException("Unknown condition type: " + type);
			if (!factory.parse(context, obj).getAsBoolean()) return false;
		}
		return true;
	}

	public static IRecipe getRecipe(JsonObject json, JsonContext context)
	{
		ResourceLocation type = new ResourceLocation(context.appendModId(JsonUtils.func_151200_h(json, "type")));
		IRecipeFactory factory = recipes.get(type);
		if (factory == null) throw new JsonSyntaxException("Unknown recipe type: " + type);
		return factory.parse(context, json);
	}

	private static IRecipe parseShapeless(JsonContext context, JsonObject json)
	{
		NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
		for (JsonElement element : json.getAsJsonArray("ingredients")) ingredients.add(getIngredient(element, context));
		if (ingredients.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
		return new ShapelessRecipes(JsonUtils.func_151219_a(json, "group", ""), getItemStack(json.getAsJsonObject("result"), context), ingredients);
	}

	private static IRecipe parseShaped(JsonContext context, JsonObject json)
	{
		Map<Character, Ingredient> keys = new HashMap<Character, Ingredient>();
		keys.put(' ', Ingredient.field_193370_a);
		for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("key").entrySet())
		{
			// Forge also rejects ' ' as a reserved key, and any key the pattern never uses. Here a
			// ' ' entry just replaces the empty slot.
			if (entry.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + entry.getKey() + "' is an invalid symbol (must be 1 character only).");
			keys.put(entry.getKey().charAt(0), getIngredient(entry.getValue(), context));
		}
		List<String> pattern = new ArrayList<String>();
		for (JsonElement row : json.getAsJsonArray("pattern")) pattern.add(row.getAsString());
		if (pattern.isEmpty()) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
		int width = pattern.get(0).length(), height = pattern.size();
		NonNullList<Ingredient> input = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
		for (int y = 0; y < height; y++)
		{
			if (pattern.get(y).length() != width) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
			for (int x = 0; x < width; x++)
			{
				Ingredient ingredient = keys.get(pattern.get(y).charAt(x));
				if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + pattern.get(y).charAt(x) + "' but it's not defined in the key");
				input.set(x + y * width, ingredient);
			}
		}
		return new ShapedRecipes(JsonUtils.func_151219_a(json, "group", ""), width, height, input, getItemStack(json.getAsJsonObject("result"), context));
	}

	/** Registers the factories a mod names in its _factories.json, under its own domain. */
	private static void loadFactories(JsonObject json, JsonContext context) throws ReflectiveOperationException
	{
		if (json.has("recipes"))
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("recipes").entrySet())
				recipes.put(new ResourceLocation(context.getModId(), entry.getKey()), (IRecipeFactory) Class.forName(entry.getValue().getAsString()).newInstance());
		if (json.has("conditions"))
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("conditions").entrySet())
				conditions.put(new ResourceLocation(context.getModId(), entry.getKey()), (IConditionFactory) Class.forName(entry.getValue().getAsString()).newInstance());
	}

	/**
	 * Reads assets/modid/recipes from the class path as Forge does at start: the factories first,
	 * then each recipe file whose conditions hold, registered as modid:filename. A file that fails
	 * to parse is logged and skipped.
	 */
	public static void loadRecipes(String modId) throws IOException, ReflectiveOperationException
	{
		String root = "assets/" + modId + "/recipes";
		URL url = CraftingHelper.class.getClassLoader().getResource(root);
		if (url == null) return;
		URI uri;
		try { uri = url.toURI(); }
		catch (java.net.URISyntaxException e) { throw new IOException(e); }
		FileSystem fs = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap()) : null;
		try
		{
			Path dir = fs == null ? Paths.get(uri) : fs.getPath(root);
			JsonContext context = new JsonContext(modId);
			Path factories = dir.resolve("_factories.json");
			// Forge also reads _constants.json at this point, for ingredients written as #name,
			// but no constants are read here.
			if (Files.exists(factories)) loadFactories(read(factories), context);

			List<Path> files = new ArrayList<Path>();
			// Only the folder's own files are listed here, while Forge walks subfolders too and
			// names those recipes by their path.
			try (Stream<Path> stream = Files.list(dir)) { stream.forEach(files::add); }
			Collections.sort(files);
			for (Path file : files)
			{
				String name = file.getFileName().toString();
				if (!name.endsWith(".json") || name.startsWith("_")) continue;
				try
				{
					JsonObject json = read(file);
					if (json.has("conditions") && !processConditions(json.getAsJsonArray("conditions"), context)) continue;
					CraftingManager.func_193372_a(new ResourceLocation(modId, name.substring(0, name.length() - 5)), getRecipe(json, context));
				}
				catch (JsonParseException e)
				{
					LOGGER.error("Parsing error loading recipe " + modId + ":" + name, e);
				}
			}
		}
		finally
		{
			if (fs != null) fs.close();
		}
	}

	private static JsonObject read(Path file) throws IOException
	{
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) { return GSON.fromJson(reader, JsonObject.class); }
	}
}
