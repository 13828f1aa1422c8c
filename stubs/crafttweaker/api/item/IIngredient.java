// Stand-in for CraftTweaker's API: only the members this mod calls.
package crafttweaker.api.item;

public interface IIngredient
{
	int getAmount();

	IItemStack[] getItemArray();

	boolean matches(IItemStack item);

	Object getInternal();
}
