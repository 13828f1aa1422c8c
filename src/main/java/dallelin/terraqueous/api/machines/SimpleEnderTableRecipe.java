package dallelin.terraqueous.api.machines;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.world.World;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.apache.commons.lang3.tuple.Pair;

public class SimpleEnderTableRecipe implements IEnderTableRecipe
{
	protected final Ingredient enchant;
	protected final Ingredient material;
	protected final ItemStack output;
	protected final int expCost;
	protected final int matCost;
	protected final float ePower;
	protected final String tooltip;
	protected final boolean obfuscate;

	public SimpleEnderTableRecipe(ItemStack result, Object inputEnchant, Object inputMaterial, int materialCost, int experienceCost, float enchantPower, String tooltip, boolean obfuscate)
	{
		this.output = result.func_77946_l();

		this.enchant = processInput(inputEnchant);
		this.material = processInput(inputMaterial);

		this.matCost = materialCost;
		// expCost is floored at 0; matCost and enchantPower are stored exactly as given.
		this.expCost = Math.max(0, experienceCost);
		this.ePower = enchantPower;

		this.tooltip = tooltip;
		this.obfuscate = obfuscate;

		// Rejects an enchant input that ends up as field_193370_a; the material may stay
		// field_193370_a when inputMaterial is null, and checkMatch then requires func_190926_b on
		// the material slot.
		if (enchant == Ingredient.field_193370_a || (material == Ingredient.field_193370_a && inputMaterial != null))
		{
			throw new RuntimeException("Invalid simple EnderTable recipe: " + inputEnchant + ", " + inputMaterial + ", " + output);
		}
	}

	private Ingredient processInput(Object input)
	{
		// A null result from CraftingHelper.getIngredient becomes field_193370_a, so later checks
		// compare against that value rather than null.
		Ingredient ingredient = CraftingHelper.getIngredient(input);
		return ingredient == null ? Ingredient.field_193370_a : ingredient;
	}

	@Override
	public boolean matches(ItemStack enchantStack, ItemStack materialStack, float available, EnumOption option, World world)
	{
		// Power is checked first: with ePower 5, an available value of 4.5 fails at once, while
		// 5.0 goes on to the option and ingredient checks.
		return available >= ePower &&
			option == EnumOption.SECOND &&
			checkMatch(enchant, enchantStack, false) &&
			checkMatch(material, materialStack, true);
	}

	private boolean checkMatch(Ingredient target, ItemStack tableItem, boolean checksize)
	{
		if (target == Ingredient.field_193370_a)
		{
			return tableItem.func_190926_b();
		}
		else
		{
			// Only the material slot (checksize true) is counted: with matCost 3, a stack of 2
			// fails before the ingredient test.
			if (checksize && (tableItem.func_190926_b() || tableItem.func_190916_E() < matCost))
				return false;

			return target.apply(tableItem);
		}
	}

	@Override
	public Pair<Ingredient, Ingredient> getInput(EnumOption option)
	{
		if (option == EnumOption.SECOND)
			return Pair.of(enchant, material);

		return Pair.of(Ingredient.field_193370_a, Ingredient.field_193370_a);
	}

	@Override
	@Nonnull
	public ItemStack getResult(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return (option == EnumOption.SECOND) ? output.func_77946_l() : ItemStack.field_190927_a;
	}

	@Override
	public int getExpCost(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return (option == EnumOption.SECOND) ? expCost : 0;
	}

	@Override
	public int getMaterialCost(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return (option == EnumOption.SECOND) ? matCost : 0;
	}

	@Override
	public float getEPower(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return (option == EnumOption.SECOND) ? ePower : 0;
	}

	@Override
	public String getTooltip(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return tooltip;
	}

	@Override
	public boolean obfuscateTooltip(ItemStack enchantStack, ItemStack materialStack, EnumOption option)
	{
		return obfuscate;
	}

	@Override
	public void doneEnchant(ItemStack enchantStack, ItemStack materialStack, float available, EnumOption option, World world){}
}
