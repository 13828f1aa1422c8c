// Stand-in for JEI's own GuiHelper: drawables that only know their size (drawing does nothing), and the crafting grid helper.
package mezz.jei.gui;

import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.ICraftingGridHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiIngredientGroup;

import net.minecraft.util.ResourceLocation;

public class GuiHelper implements IGuiHelper
{
	@Override
	public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height)
	{
		return new Drawable(width, height);
	}

	@Override
	public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height, int textureWidth, int textureHeight)
	{
		return new Drawable(width, height);
	}

	@Override
	public ICraftingGridHelper createCraftingGridHelper(int craftInputSlot1, int craftOutputSlot)
	{
		// The output slot is dropped in this stub, while JEI's helper keeps it so that its
		// setOutput can fill that slot.
		return new CraftingGridHelper(craftInputSlot1);
	}

	private static class Drawable implements IDrawable
	{
		private final int width, height;

		Drawable(int width, int height)
		{
			this.width = width;
			this.height = height;
		}

		@Override
		public int getWidth() { return width; }

		@Override
		public int getHeight() { return height; }
	}

	/** Lays the input lists out in the smallest square of a 3x3 grid that holds them, as JEI does. */
	private static class CraftingGridHelper implements ICraftingGridHelper
	{
		private final int craftInputSlot1;

		CraftingGridHelper(int craftInputSlot1) { this.craftInputSlot1 = craftInputSlot1; }

		@Override
		public <T> void setInputs(IGuiIngredientGroup<T> ingredientGroup, List<List<T>> inputs)
		{
			int width = inputs.size() > 4 ? 3 : inputs.size() > 1 ? 2 : 1;
			for (int i = 0; i < inputs.size(); i++)
			{
				int index = width == 3 ? i : width == 2 ? i + i / 2 : 4;
				ingredientGroup.set(craftInputSlot1 + index, inputs.get(i));
			}
		}
	}
}
