// Stand-in for Forge's IPlantable: only the members this mod calls; a block that grows on soil.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IPlantable
{
	EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);

	IBlockState getPlant(IBlockAccess world, BlockPos pos);
}
