// Stand-in for Industrial Foregoing's API: something the plant gatherer can harvest, registered in its own registry.
package com.buuz135.industrial.api.plant;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Registered under its prefix; subclasses decide whether a block can be harvested and give its
 * drops.
 */
public abstract class PlantRecollectable extends IForgeRegistryEntry.Impl<PlantRecollectable>
{
	public PlantRecollectable(String prefix) { setRegistryName(prefix); }

	public abstract boolean canBeHarvested(World world, BlockPos pos, IBlockState blockState);

	public abstract List<ItemStack> doHarvestOperation(World world, BlockPos pos, IBlockState blockState);

	public abstract boolean shouldCheckNextPlant(World world, BlockPos pos, IBlockState blockState);

	public abstract List<String> getRecollectablesNames();

	public abstract Type getRecollectableType();

	public enum Type
	{
		TREE, PLANT, ANY
	}
}
