/*
 * Defines the JEI category that lays out ender table recipes: a 116 by 34 pixel background cut
 * from the ender table GUI texture, a 16 by 16 book icon, and three item slots. setRecipe places
 * the slots and fills them from the ingredients that an EnderTableRecipeWrapper reports. The
 * inputs are handed to a crafting grid helper and the output is set directly.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.ICraftingGridHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiIngredientGroup;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.util.Log;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import dallelin.core.client.Localization;
import dallelin.terraqueous.client.gui.GuiEnderTable;

public class EnderTableRecipeCategory implements IRecipeCategory
{
	public static final String ENDERTABLE = "terraqueous.endertable";

	/**
	 * Slot 0 is the output and slot 1 the first input. Slot 2, the second input, is derived as
	 * craftInputSlot1 + 1.
	 */
	private static final int craftOutputSlot = 0;
	private static final int craftInputSlot1 = 1;

	private final IDrawable background;
	private final IDrawable icon;
	private final String localizedName;
	private final ICraftingGridHelper craftingGridHelper;

	public EnderTableRecipeCategory(IGuiHelper guiHelper)
	{
		final ResourceLocation location = new ResourceLocation("terraqueous", "textures/items/enderbook.png");

		// The background is cut starting at x 140, y 0 of the GUI texture.
		this.background = guiHelper.createDrawable(GuiEnderTable.texture, 140, 0, 116, 34);
		this.icon = guiHelper.createDrawable(location, 0, 0, 16, 16, 16, 16);
		this.localizedName = Localization.get("tile.terraqueous.endertable.table.name");
		// The helper fills inputs starting at slot 1 and treats slot 0 as the output, matching the
		// indexes initialised in setRecipe.
		this.craftingGridHelper = guiHelper.createCraftingGridHelper(craftInputSlot1, craftOutputSlot); // Enchanted Item Input
	}

	@Nonnull
	@Override
	public String getUid()
	{
		return ENDERTABLE;
	}

	@Nonnull
	@Override
	public String getTitle()
	{
		return this.localizedName;
	}

	@Override
	public String getModName()
	{
		return "terraqueous";
	}

	@Nonnull
	@Override
	public IDrawable getBackground()
	{
		return this.background;
	}

	@Nullable
	@Override
	public IDrawable getIcon()
	{
		return this.icon;
	}

	@Override
	public void setRecipe(IRecipeLayout recipeLayout, IRecipeWrapper recipeWrapper, IIngredients ingredients)
	{
		IGuiIngredientGroup<ItemStack> guiIngredientGroup = recipeLayout.getIngredientsGroup(ItemStack.class);

		// The output sits at (94, 8), to the right of the two inputs at (0, 4) and (18, 4), inside
		// the 116 pixel wide background.
		guiIngredientGroup.init(craftOutputSlot, false, 94, 8);
		guiIngredientGroup.init(craftInputSlot1, true, 0, 4);
		guiIngredientGroup.init(craftInputSlot1 + 1, true, 18, 4);

		if (recipeWrapper instanceof EnderTableRecipeWrapper)
		{
			// The wrapper supplies two input lists, the enchanted item and then the material,
			// which go to the helper starting at slot 1.
			final List<List<ItemStack>> inputs = ingredients.getInputs(ItemStack.class);

			craftingGridHelper.setInputs(guiIngredientGroup, inputs);

			IGuiItemStackGroup guiItemStackGroup = recipeLayout.getItemStacks();
			// Only the first output list is used; the wrapper sets exactly one output.
			guiItemStackGroup.set(craftOutputSlot, ingredients.getOutputs(ItemStack.class).get(0));
		}
		else
		{
			// Any other wrapper type leaves the initialised slots empty and only logs an error.
			Log.get().error("RecipeWrapper is not a known crafting wrapper type: {}", recipeWrapper);
		}
	}
}
