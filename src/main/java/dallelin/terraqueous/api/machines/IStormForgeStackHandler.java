/*
 * Per-stack processing hook for the Storm Forge, stored by StormForgeRegistry and exposed as a
 * capability by CapabilityStormForge; processStack and isFinished receive a tick count, a sky
 * flag, the world and the position.
 */
package dallelin.terraqueous.api.machines;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IStormForgeStackHandler
{
	public boolean handleStack(@Nonnull ItemStack stack);

	@Nonnull
	public ItemStack processStack(@Nonnull ItemStack stack, int ticks, boolean hasSky, World world, BlockPos pos);

	public boolean isFinished(@Nonnull ItemStack stack, int ticks, boolean hasSky, World world, BlockPos pos);

	public boolean showBar(@Nonnull ItemStack stack);

	public int ticksToComplete(@Nonnull ItemStack stack);
}
