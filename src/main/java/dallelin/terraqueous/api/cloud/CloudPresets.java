/*
 * Static handlers that cloud blocks call from their overrides, so every cloud follows one set of
 * rules. The rules cover who collides with it, when it is removed next to lava, when a sprinting
 * walker breaks it, and how falls through or onto it are cushioned. Collision and kicking both
 * defer to CloudAPI, so a grant or a registered item there changes their results at once.
 */
package dallelin.terraqueous.api.cloud;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The behaviour every cloud block shares, called from the blocks' own overrides.
 */
public class CloudPresets
{
	/** Clouds are solid only to cloud walkers; everything else falls through them. */
	public static boolean shouldAddCollisionBoxToList(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		// A null entity gets no box, so any check made without an entity sees the cloud as empty.
		return entity != null && CloudAPI.canWalkOnClouds(entity);
	}

	/** A cloud next to lava boils away. */
	public static void onNeighborBlockChange(IBlockState state, World world, BlockPos pos)
	{
		// All six neighbours are checked, not only the one that changed. The first lava face
		// clears pos through func_175698_g, and the return ends the loop because there is nothing
		// left to check.
		for (EnumFacing facing : EnumFacing.values())
		{
			Material material = world.func_180495_p(pos.func_177972_a(facing)).func_185904_a();
			if (material == Material.field_151587_i)
			{
				world.func_175698_g(pos);
				return;
			}
		}
	}

	public static boolean isFoliage()
	{
		return false;
	}

	/** A cloud walker who sprints over a kickable cloud kicks it loose. */
	public static void onEntityWalking(World world, BlockPos pos, Entity entity)
	{
		// The state is read from the world because this hook is not given one.
		IBlockState state = world.func_180495_p(pos);
		// Nothing happens when field_72995_K is set. The cheap tests come before canWalkOnClouds,
		// which may scan a whole inventory.
		if (!world.field_72995_K && entity.func_70051_ag() && CloudAPI.getKickable(state) && CloudAPI.canWalkOnClouds(entity))
			world.func_175655_b(pos, true);
	}

	/** Whatever falls through a cloud is slowed and forgets its fall. */
	public static void onEntityCollidedWithBlock(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		// Only a negative field_70181_x is scaled, and it is halved on every call while it stays
		// negative: -0.8 becomes -0.4, then -0.2. A value of zero or above is left as it is.
		if (entity.field_70181_x < 0.0D) entity.field_70181_x *= 0.5D;
		// field_70143_R is zeroed on every contact, whichever way the entity is moving.
		entity.field_70143_R = 0.0F;
	}

	/** Landing on a cloud does no harm. */
	public static void onFallenUpon(World world, BlockPos pos, Entity entity)
	{
		entity.field_70143_R = 0.0F;
	}

	public static boolean canPlaceAt(World world, BlockPos pos)
	{
		return CloudAPI.canPlaceCloudAt(world, pos);
	}
}
