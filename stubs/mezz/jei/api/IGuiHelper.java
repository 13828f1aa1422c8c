// Stand-in for JEI's API: only the members this mod calls.
package mezz.jei.api;

import mezz.jei.api.gui.ICraftingGridHelper;
import mezz.jei.api.gui.IDrawable;

import net.minecraft.util.ResourceLocation;

public interface IGuiHelper
{
	IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height);

	IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height, int textureWidth, int textureHeight);

	ICraftingGridHelper createCraftingGridHelper(int craftInputSlot1, int craftOutputSlot);
}
