// Stand-in for Forge's ShapelessOreRecipe: ingredients (stacks or ore names) in any order.
package net.minecraftforge.oredict;

import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapelessOreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe
{
	protected ItemStack output;
	protected NonNullList<Ingredient> input = NonNullList.func_191196_a();
	protected ResourceLocation group;

	public ShapelessOreRecipe(ResourceLocation group, NonNullList<Ingredient> input, ItemStack result)
	{
		this.group = group;
		this.output = result.func_77946_l();
		this.input = input;
	}

	/** Each of recipe is an ItemStack, Item, Block, ore name or Ingredient. */
	public ShapelessOreRecipe(ResourceLocation group, ItemStack result, Object... recipe)
	{
		this.group = group;
		this.output = result.func_77946_l();
		// Each entry is added without a check; Forge throws, naming the recipe, when an entry
		// cannot be turned into an ingredient.
		for (Object ingredient : recipe) input.add(CraftingHelper.getIngredient(ingredient));
	}

	@Override
	public ItemStack func_77571_b() { return output; }

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }

	/** Every stack in the grid takes a different ingredient, and every ingredient is taken. */
	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) { return net.minecraft.item.crafting.ShapelessRecipes.matchesEach(input, grid); }

	public NonNullList<Ingredient> func_192400_c() { return input; }

	public String func_193358_e() { return group == null ? "" : group.toString(); }

	/** Reads a shapeless recipe file: "group", "ingredients" and "result". */
	public static ShapelessOreRecipe factory(net.minecraftforge.common.crafting.JsonContext context, com.google.gson.JsonObject json)
	{
		String group = net.minecraft.util.JsonUtils.func_151219_a(json, "group", "");
		NonNullList<Ingredient> ingredients = NonNullList.func_191196_a();
		for (com.google.gson.JsonElement element : json.getAsJsonArray("ingredients")) ingredients.add(CraftingHelper.getIngredient(element, context));
		if (ingredients.isEmpty()) throw new com.google.gson.JsonParseException("No ingredients for shapeless recipe");
		ItemStack result = CraftingHelper.getItemStack(json.getAsJsonObject("result"), context);
		return new ShapelessOreRecipe(group.isEmpty() ? null : new ResourceLocation(group), ingredients, result);
	}
}
