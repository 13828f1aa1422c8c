// Stand-in for JEI's API: turns a registered recipe into the wrapper JEI shows.
package mezz.jei.api.recipe;

public interface IRecipeWrapperFactory<T>
{
	IRecipeWrapper getRecipeWrapper(T recipe);
}
