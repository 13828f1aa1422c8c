// Stand-in for Industrial Foregoing itself: its registry of harvestable plants, filled through the registry event it posts, and its plant gatherer.
package com.buuz135.industrial;

import java.util.Collections;
import java.util.List;

import com.buuz135.industrial.api.plant.PlantRecollectable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class StandInIndustrialForegoing
{
	public static final IForgeRegistry<PlantRecollectable> PLANT_RECOLLECTABLES = new ForgeRegistry<PlantRecollectable>(PlantRecollectable.class, null);

	/** Industrial Foregoing's registry event, posted after the mods' preInit as Forge does for every registry. */
	public static void registerPlants()
	{
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<PlantRecollectable>(PLANT_RECOLLECTABLES));
	}

	/** The plant gatherer at one position: the drops of the first registered entry that can harvest the plant there, or none. */
	public static List<ItemStack> harvest(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		for (PlantRecollectable recollectable : PLANT_RECOLLECTABLES)
			if (recollectable.canBeHarvested(world, pos, state)) return recollectable.doHarvestOperation(world, pos, state);
		return Collections.emptyList();
	}
}
