/*
 * Tells JEI how to move recipes into the mod's crafting, furnace and ender table containers,
 * supplies ender table recipes through a wrapper factory, and attaches info pages to hay blocks,
 * each group only when its block in Values is non-null.
 */
package dallelin.terraqueous.modintegration.jei;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.ItemStack;

import dallelin.core.client.Localization;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;

@JEIPlugin
public class TerraqueousPlugin implements IModPlugin
{
	@Override
	public void register(IModRegistry registry)
	{
		// Crafting Bench
		if (Values.blockCrafting != null)
		{
			// The other containers use JEI's slot-range form: recipe slot start and count, then
			// inventory slot start and count.
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(new CraftBenchTransferHandler(), "minecraft.crafting");
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerCloudFurnace.class, "minecraft.smelting", 0, 1, 2, 36);
			// The grid is slots 1 to 9, with 36 inventory slots from slot 10.
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerCloudWorkbench.class, "minecraft.crafting", 1, 9, 10, 36);
			// Smelting inputs are slots 3 to 5 and fuel slots 0 to 2; both share 42 inventory
			// slots from slot 11.
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerCraftFurnace.class, "minecraft.smelting", 3, 6, 11, 42);
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerCraftFurnace.class, "minecraft.fuel", 0, 3, 11, 42);
		}
		
		// Ender Table
		if (Values.blockEnderTable != null)
		{
			registry.handleRecipes(EnderTableRecipeWrapper.class, new EnderTableRecipeWrapper.Factory(), "terraqueous.endertable");
			registry.getRecipeTransferRegistry().addRecipeTransferHandler(ContainerEnderTable.class, "terraqueous.endertable", 0, 2, 2, 36);
			registry.addRecipes(EnderTableHandlers.buildRecipeList(), "terraqueous.endertable");
		}
		
		// Hay Drying
		if (Values.blockHay != null)
		{
			List<String> prep = new ArrayList<String>();
			prep.add(Localization.get("info.terraqueous.drying.finished.txt"));
			prep.add("");
			// The source message is appended after the finished line and a blank line, so only
			// info[0] differs between the two kinds of registration.
			Localization.multiLine("info.terraqueous.drying.source.msg", prep);
			String[] info = prep.toArray(new String[prep.size()]);
			registry.addIngredientInfo(new ItemStack(Values.blockHay, 1, 5), ItemStack.class, info);
			// Metadata 5 keeps the finished text; metadata 6 to 15 get a first line made of the
			// create text and the loose hay name.
			info[0] = Localization.get("info.terraqueous.drying.create.txt") + " " + Localization.get("tile.terraqueous.hay.loosehay.name");
			for (int i = 6; i < 16; i++) registry.addIngredientInfo(new ItemStack(Values.blockHay, 1, i), ItemStack.class, info);
		}
	}
	
	@Override
	public void registerCategories(IRecipeCategoryRegistration registry)
	{
		if (Values.blockEnderTable != null) registry.addRecipeCategories(new IRecipeCategory[] { new EnderTableRecipeCategory(registry.getJeiHelpers().getGuiHelper()) });
	}
}
