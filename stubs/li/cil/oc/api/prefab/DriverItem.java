// Stand-in for OpenComputers' API: an item driver that works with the stacks it was given (same item and metadata).
package li.cil.oc.api.prefab;

import net.minecraft.item.ItemStack;

public abstract class DriverItem implements li.cil.oc.api.driver.DriverItem
{
	protected final ItemStack[] items;

	protected DriverItem(ItemStack... items) { this.items = items.clone(); }

	@Override
	public boolean worksWith(ItemStack stack)
	{
		if (stack != null) for (ItemStack item : items) if (item != null && item.func_77969_a(stack)) return true;
		return false;
	}
}
