/*
 * Places jungle plants (meta 0 to 2) and hot sandy plants (meta 3 to 5) of Values.blockPlants on
 * the surface of a random column. getPlantsForBiome builds the allowed metas from the biome's
 * dictionary types and the two configuration flags. generate picks one meta, checks the ground
 * beneath with canSustainPlant and canGenerateType for the matching event, and then places it.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;

public class GenPlants extends GenBase
{
	@Override
	public void generate(Random random, World world, BlockPos pos, ChunkPos chunkPos)
	{
		if (Values.blockPlants == null) return;

		// With both plants disabled, getPlantsForBiome would always return an empty list, so the
		// work stops here.
		if (!Configuration.GENERATOR.generatePlant_CactusPear && !Configuration.GENERATOR.generatePlant_Pineapple) return;

		pos = getRandomXZ(random, pos);

		List<Integer> plants = getPlantsForBiome(world.func_175726_f(pos).func_177411_a(pos, world.func_72959_q()));

		if (!plants.isEmpty())
		{
			pos = getTopBlock(world, pos);

			int plantMeta = plants.get(random.nextInt(plants.size()));

			BlockPos gPos = pos.func_177977_b();
			IBlockState gState = world.func_180495_p(gPos);
			Block gBlock = gState.func_177230_c();

			// The ground is tested with a vanilla IPlantable block standing in for the plant's
			// soil rule. The event check comes after the ground check, so it is only asked when a
			// placement is possible.
			if (plantMeta >= 0 && plantMeta <= 2 && gBlock.canSustainPlant(gState, world, gPos, EnumFacing.UP, (IPlantable)Blocks.field_150345_g))
			{
				if (!canGenerateType(world, chunkPos, random, DecorateBiomeEvent.Decorate.EventType.PUMPKIN)) return;

				// Meta 2 forms a two-block plant: meta 1 goes at the surface and meta 2 directly
				// above it.
				if (plantMeta == 2)
				{
					Function.setBlock(world, pos, Values.blockPlants.func_176203_a(plantMeta - 1), false);
					Function.setBlock(world, pos.func_177984_a(), Values.blockPlants.func_176203_a(plantMeta), false);
				}
				else
					Function.setBlock(world, pos, Values.blockPlants.func_176203_a(plantMeta), false);
			}

			// A meta belongs to at most one of the two ranges, so at most one of these branches
			// places anything.
			if (plantMeta >= 3 && plantMeta <= 6 && gBlock.canSustainPlant(gState, world, gPos, EnumFacing.UP, Blocks.field_150434_aF))
			{
				if (!canGenerateType(world, chunkPos, random, DecorateBiomeEvent.Decorate.EventType.CACTUS)) return;

				Function.setBlock(world, pos, Values.blockPlants.func_176203_a(plantMeta), false);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private List<Integer> getPlantsForBiome(Biome biome)
	{
		// Both flags can apply to one biome. A HOT, SANDY jungle, for example, gets metas 0 to 5,
		// each equally likely.
		List<Integer> plantList = new ArrayList<Integer>();

		if (BiomeDictionary.hasAnyType(biome))
		{
			if (Configuration.GENERATOR.generatePlant_Pineapple && BiomeDictionary.hasType(biome, BiomeDictionary.Type.JUNGLE))
			{
				plantList.add(0);
				plantList.add(1);
				plantList.add(2);
			}

			if (Configuration.GENERATOR.generatePlant_CactusPear && BiomeDictionary.hasType(biome, BiomeDictionary.Type.HOT) && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SANDY))
			{
				plantList.add(3);
				plantList.add(4);
				plantList.add(5);
			}
		}

		return plantList;
	}
}
