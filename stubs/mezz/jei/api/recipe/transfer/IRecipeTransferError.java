// Stand-in for JEI's API: what a transfer handler returns when a recipe can't be moved (null means it can).
package mezz.jei.api.recipe.transfer;

/**
 * Empty here; JEI's error has getType and showError.
 */
public interface IRecipeTransferError
{
}
