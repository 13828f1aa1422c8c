package dallelin.terraqueous.api.machines;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

/** Allows items to be charged by the Storm Forge */
public interface IStormForgeRechargeHandler
{
	/**
	 * Return true only for stacks this handler is responsible for charging.
	 */
	public boolean handleStack(@Nonnull ItemStack stack);

	public boolean charge(@Nonnull ItemStack stack, double percent, boolean force);

	public boolean isFull(@Nonnull ItemStack stack);

	public double multiplier();
}
