// Stand-in for JEI's API: only the plugin methods this mod overrides, called by JEI's start in this order.
package mezz.jei.api;

import mezz.jei.api.recipe.IRecipeCategoryRegistration;

public interface IModPlugin
{
	default void registerCategories(IRecipeCategoryRegistration registry) {}

	default void register(IModRegistry registry) {}
}
