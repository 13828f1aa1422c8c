/*
 * Holds the settings of one Ender Table button, built through `create` from CraftTweaker values
 * and read by `EnderTableRecipe` through its getters. All fields are final and are set once in the
 * private constructor, which also normalises the inputs.
 */
package dallelin.terraqueous.modintegration.crafttweaker;

import crafttweaker.api.item.IIngredient;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;

import net.minecraft.item.ItemStack;

class EnderTableButtonOption
{
	private final IIngredient material;
	private final ItemStack output;
	private final int expCost;
	private final int matCost;
	private final float ePower;
	private final String tooltip;
	private final boolean obfuscate;
	
	static EnderTableButtonOption create(IItemStack result, IIngredient inputMaterial, int experienceCost, float enchantPower, String tooltip, boolean obfuscate)
	{
		ItemStack output = CraftTweakerMC.getItemStack(result);
		// A null return here is passed on by `EnderTable.buttonOption`, and
		// `EnderTableRecipe.create` treats it as an absent option.
		if (output.func_190926_b()) return null;
		
		return new EnderTableButtonOption(output, inputMaterial, experienceCost, enchantPower, tooltip, obfuscate);
	}
	
	private EnderTableButtonOption(ItemStack result, IIngredient inputMaterial, int experienceCost, float enchantPower, String tooltip, boolean obfuscate)
	{
		this.output = result;
		this.material = inputMaterial;
		// The material cost comes from the ingredient's amount. For example, an ingredient with
		// amount 3 requires at least 3 items in the material slot, and no material gives a cost of
		// 0.
		this.matCost = inputMaterial != null ? inputMaterial.getAmount() : 0;
		// Negative costs and powers are clamped. For example, an experience cost of -5 becomes 0,
		// and an enchant power of -1.5f becomes 0.
		this.expCost = Math.max(0, experienceCost);
		this.ePower = Math.max(0, enchantPower);
		// A null tooltip is stored as an empty string, so `getTooltip` never returns null.
		this.tooltip = tooltip == null ? "" : tooltip;
		this.obfuscate = obfuscate;
	}
	public IIngredient getMaterial() { return material; }
	public ItemStack getOutput() { return output.func_77946_l(); }
	public int getExpCost() { return expCost; }
	public int getMatCost() { return matCost; }
	public float getEPower() { return ePower; }
	public String getTooltip() { return tooltip; }
	public boolean isObfuscate() { return obfuscate; }
}
