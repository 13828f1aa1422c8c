// Replaces part of the maker's core library: block particles chosen by state id (particles themselves draw nothing).
package dallelin.core.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ParticleHelper
{
	/** Landing particles of the state with this id; true tells the game they are handled. */
	public static boolean addLandingEffects(World world, BlockPos pos, EntityLivingBase entity, int numberOfParticles, int stateId) { return true; }

	/** Running particles of the state with this id; true tells the game they are handled. */
	public static boolean addRunningEffects(World world, BlockPos pos, Entity entity, int stateId) { return true; }

	/** Hit particles of the state with this id on the given face; true tells the game they are handled. */
	public static boolean addHitEffects(World world, BlockPos pos, EnumFacing side, ParticleManager manager, int stateId) { return true; }

	/** The state the particles show: the actual state at pos. */
	public static IBlockState getStateForParticle(IBlockState state, World world, BlockPos pos)
	{
		return world == null ? state : state.func_185899_b(world, pos);
	}

	/** As above, in the entity's world, while the block at pos is still of blockClass; otherwise the given state. */
	public static IBlockState getStateForParticle(Entity entity, BlockPos pos, IBlockState state, Class<?> blockClass)
	{
		World world = entity.field_70170_p;
		if (world == null) return state;
		IBlockState current = world.func_180495_p(pos);
		return blockClass.isInstance(current.func_177230_c()) ? current.func_185899_b(world, pos) : state;
	}
}
