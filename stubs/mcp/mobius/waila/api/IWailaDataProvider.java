// Stand-in for Hwyla's API: only the members this mod overrides.
package mcp.mobius.waila.api;

import net.minecraft.item.ItemStack;

public interface IWailaDataProvider
{
	/** The stack shown for the block looked at; an empty stack leaves the choice to others. */
	default ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) { return ItemStack.field_190927_a; }
}
