/*
 * Repair hook for the Storm Forge, registered through StormForgeRegistry; repair takes a stack and
 * a force flag.
 */
package dallelin.terraqueous.api.machines;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

public interface IStormForgeRepairHandler
{
	public boolean handleStack(@Nonnull ItemStack stack);

	public boolean repair(@Nonnull ItemStack stack, boolean force);

	public boolean isRepaired(@Nonnull ItemStack stack);
}
