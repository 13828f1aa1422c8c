// Stand-in for CraftTweaker's API: an item stack as scripts see it.
package crafttweaker.api.item;

public interface IItemStack extends IIngredient
{
}
