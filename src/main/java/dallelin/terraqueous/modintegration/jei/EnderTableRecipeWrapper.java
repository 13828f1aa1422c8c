/*
 * Holds one resolved ender table recipe for JEI: the result, an enchant input list and a material
 * input list, plus the experience cost, material cost and power used when drawing the recipe. The
 * Factory returns the recipe object itself, because each recipe is already a wrapper. drawInfo and
 * getTooltipStrings share the same pixel layout, so moving a drawn element also means moving its
 * tooltip region.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.terraqueous.client.gui.GuiEnderTable;

public class EnderTableRecipeWrapper implements IRecipeWrapper
{
	public static class Factory implements IRecipeWrapperFactory<EnderTableRecipeWrapper>
	{

		@Override
		@Nonnull
		public IRecipeWrapper getRecipeWrapper(@Nonnull EnderTableRecipeWrapper recipe)
		{
			return recipe;
		}
	}

	private final ResourceLocation bookshelf = new ResourceLocation("minecraft", "textures/blocks/bookshelf.png");
	private final ItemStack result;
	/**
	 * Always holds two entries: index 0 is the enchant inputs and index 1 the material inputs.
	 * equals relies on this order.
	 */
	private final List<List<ItemStack>> inputs;
	private final int expCost, matCost;
	private final float ePower;

	EnderTableRecipeWrapper(ItemStack result, ItemStack[] inputEnchant, ItemStack[] inputMaterial, int expCost, int matCost, float ePower)
	{
		this.result = result;

		this.inputs = new ArrayList<>();
		// Each enchant alternative shows a count of 1, and each material alternative shows the
		// material cost. For example, with matCost 4 every material stack shows 4.
		this.inputs.add(process(inputEnchant, 1));
		this.inputs.add(process(inputMaterial, matCost));

		this.expCost = expCost;
		this.matCost = matCost;
		this.ePower = ePower;
	}

	private List<ItemStack> process(ItemStack[] input, int size)
	{
		List<ItemStack> list = new ArrayList<>();

		for (ItemStack stack : input)
		{
			// Copying first keeps the count change off the stacks in the source array.
			stack = stack.func_77946_l();
			stack.func_190920_e(size);

			list.add(stack);
		}

		return list;
	}

	@Override
	public void getIngredients(IIngredients ingredients)
	{
		ingredients.setInputLists(ItemStack.class, inputs);
		ingredients.setOutput(ItemStack.class, result);
	}

	@Override
	public void drawInfo(@Nonnull Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY)
	{
		final FontRenderer font = minecraft.field_71466_p;
		// Power is rounded up for display, so 1.2 becomes " @ 2x ".
		final String power = " @ " + (int) Math.ceil(this.ePower) + "x ";
		// Half the text width is used to centre the power text on x 45. The bookshelf icon is
		// placed just to the right of the text, and the 14 pixel wide GUI piece just to the left.
		final int half = font.func_78256_a(power) / 2;

		GuiFunctions.enterDrawTextureStateWithBlend();
		minecraft.func_110434_K().func_110577_a(this.bookshelf);
		GuiFunctions.drawTextureScaled(45 + half, 24, 0, 0, 16, 16, 0.5D, 1F, 16);

		minecraft.func_110434_K().func_110577_a(GuiEnderTable.texture);
		GuiFunctions.drawTexture(45 - half - 14, 24, 125, 0, 14, 8, 0.5F);
		GuiFunctions.exitDrawTextureStateWithBlend();

		font.func_78276_b(power, 45 - half, 25, 0x8B8B8B);
		String exp = this.expCost + "";
		// The experience cost is right-aligned so that its last character ends at x 54.
		font.func_175063_a(exp, 54 - font.func_78256_a(exp), 14F, 0x80FF20);
	}

	@Override
	public List<String> getTooltipStrings(int mouseX, int mouseY)
	{
		List<String> list = new ArrayList<>();

		// The bounds are inclusive. This first box covers the experience cost area.
		if (mouseX >= 36 && mouseX <= 54 && mouseY >= 4 && mouseY <= 22)
		{
			list.add(Localization.get("info.terraqueous.exp.txt"));
		}
		else if (mouseX >= 15 && mouseX <= 75 && mouseY >= 24 && mouseY <= 32)
		{
			// Rounds the power up to two decimals for the tooltip. For example, 1.234 becomes
			// ceil(123.4) / 100 = 1.24.
			float ePower = (float) Math.ceil(this.ePower * 100F) / 100F;
			list.add(Localization.get("info.terraqueous.visible.txt").replace("%1$s", ePower + ""));
		}

		return list;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (!(obj instanceof EnderTableRecipeWrapper))
		{
			return false;
		}
		else
		{
			EnderTableRecipeWrapper other = (EnderTableRecipeWrapper) obj;

			// The result is compared by identity and ePower is not compared at all. So wrappers
			// with matching stacks and costs but different power count as equal.
			if (other.result != this.result ||
				other.expCost != this.expCost ||
				other.matCost != this.matCost ||
				other.inputs.size() != this.inputs.size())
			{
				return false;
			}

			List<ItemStack> tEnchant = this.inputs.get(0);
			List<ItemStack> oEnchant = other.inputs.get(0);

			if (tEnchant.size() != oEnchant.size()) return false;
			for (int index = 0; index < tEnchant.size(); index++)
			{
				// Stacks are compared pairwise in list order, so the same alternatives in a
				// different order make the wrappers unequal.
				if (!ItemStack.func_77989_b(tEnchant.get(index), oEnchant.get(index)))
				{
					return false;
				}
			}

			List<ItemStack> tMaterials = this.inputs.get(1);
			List<ItemStack> oMaterials = other.inputs.get(1);

			if (tMaterials.size() != oMaterials.size()) return false;
			for (int index = 0; index < tMaterials.size(); index++)
			{
				if (!ItemStack.func_77989_b(tMaterials.get(index), oMaterials.get(index)))
				{
					return false;
				}
			}

			return true;
		}
	}
}
