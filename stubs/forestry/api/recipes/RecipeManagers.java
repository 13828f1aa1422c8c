// Stand-in for Forestry's API: the recipe managers, set by Forestry when it loads (null without it).
package forestry.api.recipes;

/**
 * Forestry's class also holds the other machines' managers.
 */
public class RecipeManagers
{
	public static IFermenterManager fermenterManager;
	public static ISqueezerManager squeezerManager;
}
