// Stand-in for Minecraft's BlockCactus: a desert plant that grows on sand.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class BlockCactus extends Block implements IPlantable
{
	public BlockCactus()
	{
		// This cactus uses the plant material and has no age property, unlike Minecraft's cactus.
		super(Material.field_151585_k);
		func_149675_a(true);
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) { return EnumPlantType.Desert; }

	@Override
	public IBlockState getPlant(IBlockAccess world, BlockPos pos) { return func_176223_P(); }
}
