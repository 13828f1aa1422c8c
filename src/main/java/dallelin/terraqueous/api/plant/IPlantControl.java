/*
 * Lets registered controllers scale plant behaviour: PlantAPI multiplies the values returned by
 * every registered controller to adjust tree and plant event chances and placement values at a
 * position.
 */
package dallelin.terraqueous.api.plant;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IPlantControl
{
	public double getChanceMultiplier(PlantAPI.TreeEvent event, PlantAPI.TreeType type, IBlockAccess world, BlockPos pos);

	public double getChanceMultiplier(PlantAPI.PlantEvent event, PlantAPI.PlantType type, IBlockAccess world, BlockPos pos);

	public double getValueMultiplier(PlantAPI.PlacementValue placement, IBlockAccess world, BlockPos pos);
}
