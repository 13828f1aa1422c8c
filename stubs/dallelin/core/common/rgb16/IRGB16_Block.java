// Replaces part of the maker's core library: blocks coloured by a dye used on them.
package dallelin.core.common.rgb16;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public interface IRGB16_Block
{
	/** The player used the dye with ore name dyeName (such as "dyeRed") on the block; true when handled. */
	boolean recolorBlock(IBlockState state, World world, BlockPos pos, EntityPlayer player, EnumHand hand, EnumFacing side, Vec3d hitVec, String dyeName);
}
