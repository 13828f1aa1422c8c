// Replaces part of the maker's core library: lets a block supply its own running particles.
package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IParticleOverride
{
	/** Spawns the running particles for an entity sprinting on the block; true when handled. */
	boolean overrideRunningEffects(World world, BlockPos pos, IBlockState state, Entity entity);
}
