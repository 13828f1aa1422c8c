// Stand-in for JEI's start: finds the @JEIPlugin classes among the loaded mod's classes and runs their registration, keeping what they register.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import mezz.jei.gui.GuiHelper;
import mezz.jei.gui.recipes.RecipeLayout;
import mezz.jei.ingredients.Ingredients;
import mezz.jei.util.Log;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.StandInLoader;

public class JeiStarter implements IRecipeCategoryRegistration, IModRegistry, IRecipeTransferRegistry, IJeiHelpers
{
	/** What the client's start registered. */
	public static JeiStarter runtime;
	private final IGuiHelper guiHelper = new GuiHelper();
	private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<String, IRecipeCategory<?>>();
	private final Map<Class<?>, IRecipeWrapperFactory<?>> factories = new HashMap<Class<?>, IRecipeWrapperFactory<?>>();
	private final Map<String, List<Object>> recipes = new HashMap<String, List<Object>>();
	private final Map<String, IRecipeTransferHandler<?>> transferHandlers = new HashMap<String, IRecipeTransferHandler<?>>();
	private final Map<String, BasicTransferInfo> basicTransfers = new HashMap<String, BasicTransferInfo>();
	private final Map<ItemStack, List<String>> ingredientInfo = new LinkedHashMap<ItemStack, List<String>>();

	/** Runs every plugin of the loaded mod: all categories first, then each plugin's register. */
	public static JeiStarter start() throws ReflectiveOperationException
	{
		List<IModPlugin> plugins = new ArrayList<IModPlugin>();
		// Only the loaded mod's classes are scanned, and registerItemSubtypes, registerIngredients
		// and onRuntimeAvailable are never called; JEI finds @JEIPlugin classes across every mod
		// and calls all of these.
		for (Class<?> clazz : StandInLoader.modClasses)
			if (clazz.isAnnotationPresent(JEIPlugin.class) && IModPlugin.class.isAssignableFrom(clazz)) plugins.add((IModPlugin) clazz.newInstance());
		JeiStarter jei = new JeiStarter();
		for (IModPlugin plugin : plugins) plugin.registerCategories(jei);
		for (IModPlugin plugin : plugins) plugin.register(jei);
		return jei;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory... recipeCategories)
	{
		for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getUid(), category);
	}

	@Override
	public IJeiHelpers getJeiHelpers() { return this; }

	@Override
	public IGuiHelper getGuiHelper() { return guiHelper; }

	/**
	 * The category uid is ignored here, so one factory per recipe class serves every category; JEI
	 * keeps factories per category.
	 */
	@Override
	public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) { factories.put(recipeClass, factory); }

	@Override
	public void addRecipes(Collection<?> recipeList, String recipeCategoryUid)
	{
		List<Object> list = recipes.get(recipeCategoryUid);
		if (list == null) recipes.put(recipeCategoryUid, list = new ArrayList<Object>());
		list.addAll(recipeList);
	}

	@Override
	public <T> void addIngredientInfo(T ingredient, Class<? extends T> ingredientClass, String... descriptionKeys)
	{
		// Only item stacks are kept; JEI takes info for any ingredient type.
		if (ingredient instanceof ItemStack) ingredientInfo.put(((ItemStack) ingredient).func_77946_l(), new ArrayList<String>(Arrays.asList(descriptionKeys)));
	}

	@Override
	public IRecipeTransferRegistry getRecipeTransferRegistry() { return this; }

	/**
	 * Only the slot ranges are stored and no handler is built, so transferRecipe never finds one
	 * for this registration; JEI wraps the ranges in its own basic handler.
	 */
	@Override
	public <C extends Container> void addRecipeTransferHandler(Class<C> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount)
	{
		basicTransfers.put(containerClass.getName() + "|" + recipeCategoryUid, new BasicTransferInfo(recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
	}

	@Override
	public void addRecipeTransferHandler(IRecipeTransferHandler<?> recipeTransferHandler, String recipeCategoryUid)
	{
		transferHandlers.put(recipeTransferHandler.getContainerClass().getName() + "|" + recipeCategoryUid, recipeTransferHandler);
	}

	public IRecipeCategory<?> getRecipeCategory(String uid) { return categories.get(uid); }

	/** The recipes of a category as JEI shows them: each through the factory registered for its class. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<IRecipeWrapper> getRecipeWrappers(String uid)
	{
		List<IRecipeWrapper> wrappers = new ArrayList<IRecipeWrapper>();
		List<Object> list = recipes.get(uid);
		if (list != null) for (Object recipe : list)
		{
			IRecipeWrapperFactory factory = null;
			for (Class<?> clazz = recipe.getClass(); factory == null && clazz != null; clazz = clazz.getSuperclass()) factory = factories.get(clazz);
			if (factory != null) wrappers.add(factory.getRecipeWrapper(recipe));
			else Log.get().error("No recipe wrapper factory for recipe {} in category {}", recipe, uid);
		}
		return wrappers;
	}

	/** The slots a category lays out for one of its recipes, as JEI does before showing it. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public RecipeLayout getRecipeLayout(String uid, IRecipeWrapper wrapper)
	{
		Ingredients ingredients = new Ingredients();
		wrapper.getIngredients(ingredients);
		RecipeLayout layout = new RecipeLayout();
		((IRecipeCategory) categories.get(uid)).setRecipe(layout, wrapper, ingredients);
		return layout;
	}

	/**
	 * The player's click on a recipe's transfer button: the handler registered for the container and category is asked
	 * first whether it can (no transfer), then does it. False when there is no handler or it reports an error.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean transferRecipe(Container container, String uid, IRecipeLayout layout, EntityPlayer player, boolean maxTransfer)
	{
		IRecipeTransferHandler handler = getTransferHandler(container.getClass(), uid);
		if (handler == null || handler.transferRecipe(container, layout, player, maxTransfer, false) != null) return false;
		return handler.transferRecipe(container, layout, player, maxTransfer, true) == null;
	}

	public IRecipeTransferHandler<?> getTransferHandler(Class<? extends Container> containerClass, String uid) { return transferHandlers.get(containerClass.getName() + "|" + uid); }

	public BasicTransferInfo getBasicTransfer(Class<? extends Container> containerClass, String uid) { return basicTransfers.get(containerClass.getName() + "|" + uid); }

	/** The info pages given for a stack (same item and metadata), or an empty list. */
	public List<String> getIngredientInfo(ItemStack stack)
	{
		for (Map.Entry<ItemStack, List<String>> entry : ingredientInfo.entrySet())
			if (ItemStack.func_179545_c(entry.getKey(), stack)) return Collections.unmodifiableList(entry.getValue());
		return Collections.emptyList();
	}

	/** The slot ranges JEI's own handler moves items between for a container. */
	public static class BasicTransferInfo
	{
		public final int recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount;

		BasicTransferInfo(int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount)
		{
			this.recipeSlotStart = recipeSlotStart;
			this.recipeSlotCount = recipeSlotCount;
			this.inventorySlotStart = inventorySlotStart;
			this.inventorySlotCount = inventorySlotCount;
		}
	}
}
