/*
 * Places single or clustered flower blocks on the surface, choosing flower meta values from lists
 * keyed by the biome's dictionary types. Water flowers are added to the list when liquid is
 * nearby. generate picks one value at random and places it only if the flower's own check on the
 * spot passes. registerForBonemeal feeds the same per-biome lists into each biome's flower list.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.MaterialLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockFlowers;

public class GenFlowers extends GenBase
{
	/**
	 * Meta values for each biome type. A value that appears in several matching lists is drawn
	 * more often, for example 5 appears in both the forest and jungle lists.
	 */
	private static List<Integer> forestFlowers = Arrays.asList(2,4,5,6,7,8,13);
	private static List<Integer> plainsFlowers = Arrays.asList(0,1,5,9,11,13,14,15);
	private static List<Integer> mountainFlowers = Arrays.asList(3,5,9);
	private static List<Integer> waterFlowers = Arrays.asList(3,6,10,12);
	private static List<Integer> jungleFlowers = Arrays.asList(2,5,6,7,8,13);
	private static List<Integer> magicFlowers = Arrays.asList(4);
	private static List<Integer> allFlowers = Arrays.asList(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15);

	@Override
	public void generate(Random random, World world, BlockPos pos, ChunkPos chunkPos)
	{
		if (Values.blockFlowerSingle == null && Values.blockFlowerCluster == null) return;

		// When ignoreBiome is set, half of the calls stop here before any world access.
		if (!Configuration.GENERATOR.generateFlowers || (ignoreBiome && random.nextBoolean())) return;
		if (!canGenerateType(world, chunkPos, random, DecorateBiomeEvent.Decorate.EventType.FLOWERS)) return;

		pos = getRandomXZ(random, pos);

		List<Integer> flowers = getFlowersForBiome(world.func_175726_f(pos).func_177411_a(pos, world.func_72959_q()));
		if (!flowers.isEmpty())
		{
			pos = getTopBlock(world, pos);

			// The list from getFlowersForBiome is a new ArrayList, so adding to it is allowed. A
			// WATER biome near liquid then holds its water flowers twice, which doubles their
			// odds.
			if (nearWater(world, pos)) flowers.addAll(waterFlowers);

			IBlockState state = getFlowerForMeta(flowers.get(random.nextInt(flowers.size())), random.nextBoolean());
			// The cast holds because getFlowerForMeta returns null unless the chosen block is a
			// BlockFlowers.
			if (state != null) if (((BlockFlowers)state.func_177230_c()).func_180671_f(world, pos, state)) Function.setBlock(world, pos, state, false);
		}
	}

	private List<Integer> getFlowersForBiome(Biome biome)
	{
		// a fresh copy, callers may add to the returned list
		if (ignoreBiome) return new ArrayList<Integer>(allFlowers);

		List<Integer> flowerList = new ArrayList<Integer>();

		// Types are checked one by one, so a biome with none of the six types gets an empty list
		// and generate places nothing.
		if (BiomeDictionary.hasAnyType(biome))
			for (BiomeDictionary.Type type : BiomeDictionary.getTypes(biome))
			{
				if (type == BiomeDictionary.Type.FOREST) flowerList.addAll(forestFlowers);
				if (type == BiomeDictionary.Type.PLAINS) flowerList.addAll(plainsFlowers);
				if (type == BiomeDictionary.Type.MOUNTAIN) flowerList.addAll(mountainFlowers);
				if (type == BiomeDictionary.Type.WATER) flowerList.addAll(waterFlowers);
				if (type == BiomeDictionary.Type.JUNGLE) flowerList.addAll(jungleFlowers);
				if (type == BiomeDictionary.Type.MAGICAL) flowerList.addAll(magicFlowers);
			}

		return flowerList;
	}

	/**
	 * Looks for any liquid material in a box around pos. x and z run from 4 below to 3 above the
	 * centre and y from 4 below up to the centre's own level, which gives 8 by 5 by 8 blocks. The
	 * search stops at the first hit.
	 */
	private boolean nearWater(World world, BlockPos pos)
	{
		final int check = 4;

		BlockPos.PooledMutableBlockPos sPos = BlockPos.PooledMutableBlockPos.func_185346_s();

		for (int sX = pos.func_177958_n() - check; sX < pos.func_177958_n() + check; sX++)
			for (int sY = pos.func_177956_o() - check; sY < pos.func_177956_o() + 1; sY++)
				for (int sZ = pos.func_177952_p() - check; sZ < pos.func_177952_p() + check; sZ++)
					if (world.func_180495_p(sPos.func_181079_c(sX, sY, sZ)).func_185904_a() instanceof MaterialLiquid) return true;

		return false;
	}

	/**
	 * If only one flower block exists, that block is used whatever single says, with the cluster
	 * block preferred. If both exist, single selects between them. If neither is a BlockFlowers,
	 * the result is null.
	 */
	private IBlockState getFlowerForMeta(int meta, boolean single)
	{
		Block flower;
		if (Values.blockFlowerSingle == null || Values.blockFlowerCluster == null)
			flower = (Values.blockFlowerCluster != null) ? Values.blockFlowerCluster : Values.blockFlowerSingle;
		else
			flower = single ? Values.blockFlowerSingle : Values.blockFlowerCluster;

		if (flower instanceof BlockFlowers)
			return flower.func_176203_a(meta);
		else
			return null;
	}

	/**
	 * For every biome, registers the single-flower state of each listed meta with weight 5. A meta
	 * listed twice is added twice.
	 */
	@SuppressWarnings("deprecation")
	public void registerForBonemeal()
	{
		for (Biome biome : Biome.field_185377_q)
		{
			List<Integer> flowers = getFlowersForBiome(biome);
			if (!flowers.isEmpty()) for (int meta : flowers) { IBlockState state = getFlowerForMeta(meta, true); if (state != null) biome.addFlower(state, 5); }
		}
	}
}
