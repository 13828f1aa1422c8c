/*
 * Decides how fast hay dries from the block it lies on; a rate of 0 means it never dries.
 */
package dallelin.terraqueous.common.misc;

import net.minecraft.block.material.Material;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HayHelper
{
	/** Ticks per drying stage on ordinary ground: the ten stages take ten minutes. */
	private static final int TICKS_PER_STAGE = 1200;

	/**
	 * Ticks per drying stage for hay lying on the ground block, 0 where hay can't dry. It needs a
	 * solid top to lie on; ice, snow and clay keep it wet, so it never dries there. Sand and stone
	 * hold no water, so hay on them dries twice as fast.
	 */
	public static int getTickRate(World world, BlockPos ground)
	{
		// The false default means a block whose top can't be checked, such as one in an unloaded
		// chunk, counts as not solid.
		if (!world.isSideSolid(ground, EnumFacing.UP, false)) return 0;

		Material material = world.func_180495_p(ground).func_185904_a();

		// Any of these four materials returns 0, so hay there stays wet.
		if (material == Material.field_151588_w || material == Material.field_151596_z || material == Material.field_151597_y || material == Material.field_151571_B) return 0;

		// 1200 / 2 = 600 ticks per stage, so the ten stages take five minutes.
		if (material == Material.field_151595_p || material == Material.field_151576_e) return TICKS_PER_STAGE / 2;

		return TICKS_PER_STAGE;
	}
}
