/*
 * Scatters small decorations during world generation: crystals with ore patches beneath them in
 * biomes typed NETHER or END, and loose branch, stone, sandstone or bone pieces in other biomes.
 * generate gives each of the three kinds its own two-in-three roll. Each generator then checks its
 * configuration flag, picks a column with getRandomXZ, tests the biome type and writes blocks with
 * Function.setBlock. The crystal generators share placeCrystal and generateOre, so the crystal's
 * support block is also the only block that the ore patches replace.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSand;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockDoodad;
import dallelin.terraqueous.common.block.BlockEarthOre;

public class GenDoodads extends GenBase
{
	public GenDoodads() { mustHaveSky = false; }

	@Override
	public void generate(Random random, World world, BlockPos pos, ChunkPos chunkPos)
	{
		// Every crystal and loose-piece state comes from BlockDoodad, so without that block
		// nothing here is placed.
		if (Values.blockDoodad == null) return;

		// Each kind rolls on its own: nextInt(3) passes for 1 and 2, which is two chances in
		// three.
		if (random.nextInt(3) != 0) generateBurniumCrystals(random, world, pos);
		if (random.nextInt(3) != 0) generateEndimiumCrystals(random, world, pos);
		if (random.nextInt(3) != 0) generateSticksStonesAndBones(random, world, pos, chunkPos);
	}

	private void generateBurniumCrystals(Random random, World world, BlockPos pos)
	{
		if (!Configuration.GENERATOR.DOODADS.generateDoodad_Burnium) return;

		pos = getRandomXZ(random, pos);

		// The biome at the chosen column must carry the NETHER dictionary type, or nothing is
		// placed.
		if (!BiomeDictionary.hasType(world.func_175726_f(pos).func_177411_a(pos, world.func_72959_q()), BiomeDictionary.Type.NETHER)) return;

		// Scans the whole column from y 1 up to the world height limit, so one call can grow
		// several crystal clusters at different heights.
		for (BlockPos sPos = new BlockPos(pos.func_177958_n(), 1, pos.func_177952_p()); sPos.func_177956_o() < world.func_72940_L(); sPos = sPos.func_177984_a())
		{
			// The two coin flips let only about one qualifying spot in four through. The spot must
			// also pass the following world checks: the position itself, then a solid upward face
			// on the block beneath it.
			if (random.nextBoolean())
			if (random.nextBoolean())
			if (world.func_175623_d(sPos))
			if (world.isSideSolid(sPos.func_177977_b(), EnumFacing.UP, false))
			{
				IBlockState crystalBurnium = BlockDoodad.EnumType.BURNIUM.state();
				IBlockState oreBurnium = BlockEarthOre.EnumType.BURNIUM_ORE.state();
				// A crystal only forms on the same block type that generateOre later replaces.
				// That block is passed on so the side crystals and the ore follow the same rule.
				if (world.func_180495_p(sPos.func_177977_b()).func_177230_c() == Blocks.field_150424_aL)
				{
					// The centre crystal is forced (isExtra false). Each of the four side
					// positions must pass placeCrystal's checks and a coin flip, so a cluster
					// holds one to five crystals.
					placeCrystal(world, sPos, crystalBurnium, oreBurnium, false, random, Blocks.field_150424_aL);
					placeCrystal(world, sPos.func_177976_e(), crystalBurnium, oreBurnium, true, random, Blocks.field_150424_aL);
					placeCrystal(world, sPos.func_177974_f(), crystalBurnium, oreBurnium, true, random, Blocks.field_150424_aL);
					placeCrystal(world, sPos.func_177978_c(), crystalBurnium, oreBurnium, true, random, Blocks.field_150424_aL);
					placeCrystal(world, sPos.func_177968_d(), crystalBurnium, oreBurnium, true, random, Blocks.field_150424_aL);
					if (Values.blockEarthOre != null) generateOre(world, sPos, oreBurnium, random, Blocks.field_150424_aL);
				}
			}
		}
	}

	private void generateEndimiumCrystals(Random random, World world, BlockPos pos)
	{
		if (!Configuration.GENERATOR.DOODADS.generateDoodad_Endimium) return;

		pos = getRandomXZ(random, pos);

		if (!BiomeDictionary.hasType(world.func_175726_f(pos).func_177411_a(pos, world.func_72959_q()), BiomeDictionary.Type.END)) return;

		// Unlike the nether scan, this uses the single top position of the column, so each call
		// makes at most one attempt.
		pos = getTopBlock(world, pos);

		if (!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP, false)) return;

		// Even after every check has passed, half of the attempts stop here.
		if (random.nextBoolean()) return;

		IBlockState crystalEndimium = BlockDoodad.EnumType.ENDIMIUM.state();
		IBlockState oreEndimium = BlockEarthOre.EnumType.ENDIMIUM_ORE.state();
		if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_150377_bs)
		{
			placeCrystal(world, pos, crystalEndimium, oreEndimium, false, random, Blocks.field_150377_bs);
			if (Values.blockEarthOre != null) generateOre(world, pos, oreEndimium, random, Blocks.field_150377_bs);
		}
	}

	/**
	 * Puts the crystal at pos and, when ore is given, swaps the block beneath it for that ore.
	 * Side crystals (isExtra) are placed only if the position passes the first world check, the
	 * block below has a solid top and is the replace block, and a coin flip passes.
	 */
	private void placeCrystal(World world, BlockPos pos, IBlockState crystal, IBlockState ore, boolean isExtra, Random random, Block replace)
	{
		if (isExtra)
		{
			if (!world.func_175623_d(pos)) return;
			if (!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP, false)) return;
			if (world.func_180495_p(pos.func_177977_b()).func_177230_c() != replace) return;
			if (!random.nextBoolean()) return;
		}

		Function.setBlock(world, pos, crystal, false);
		if (ore != null) Function.setBlock(world, pos.func_177977_b(), ore, false);
	}

	/**
	 * Grows ore around the block under the crystal. The layers reach 1 to 4 blocks below and above
	 * it. Example: a base at y 40 with rolls of 1 and 3 spans y 38 to 44. Each layer gets 1 to 6
	 * randomly offset 3x3 patches. Only blocks equal to replaceBlock become ore, so blocks that
	 * have already become ore or other rock stay as they are.
	 */
	private void generateOre(World world, BlockPos pos, IBlockState ore, Random random, Block replaceBlock)
	{
		pos = pos.func_177977_b();

		final int yMin = pos.func_177956_o() - (random.nextInt(4) + 1);
		final int yMax = pos.func_177956_o() + (random.nextInt(4) + 1);

		for (int yCurrent = yMin; yCurrent <= yMax; yCurrent++)
		{
			int parts = random.nextInt(6) + 1;
			for (int part = 0; part < parts; part++)
			{
				// nextInt(5) - 2 gives -2 to 2, so patches are centred under the crystal.
				int xOffset = random.nextInt(5) - 2;
				int zOffset = random.nextInt(5) - 2;

				// nextInt(1) is always 0, so every patch is exactly 3x3. Example: x = 10 and
				// xOffset = -2 cover x 7 to 9.
				final int xMin = pos.func_177958_n() - (random.nextInt(1) + 1) + xOffset;
				final int xMax = pos.func_177958_n() + (random.nextInt(1) + 1) + xOffset;
				final int zMin = pos.func_177952_p() - (random.nextInt(1) + 1) + zOffset;
				final int zMax = pos.func_177952_p() + (random.nextInt(1) + 1) + zOffset;

				for (int xCurrent = xMin; xCurrent <= xMax; xCurrent++)
					for (int zCurrent = zMin; zCurrent <= zMax; zCurrent++)
					{
						BlockPos place = new BlockPos(xCurrent, yCurrent, zCurrent);
						if (world.func_180495_p(place).func_177230_c() == replaceBlock) Function.setBlock(world, place, ore, false);
					}
			}
		}
	}

	/**
	 * Runs four passes. Passes 0 and 3 place branches under the TREE event type, pass 1 places
	 * stone pieces and pass 2 places bones, both under CUSTOM. Each pass checks its own
	 * configuration flag and canGenerateType and picks its own column.
	 */
	private void generateSticksStonesAndBones(Random random, World world, BlockPos pos, ChunkPos chunkPos)
	{
		// Keeps the incoming position so that every pass draws its column from the original spot
		// and not from the previous pass's top block.
		BlockPos basePos = pos;

		for (byte pass = 0; pass < 4; pass++)
		{
			DecorateBiomeEvent.Decorate.EventType eventType;
			if (pass == 0 || pass == 3)
			{
				if (!Configuration.GENERATOR.DOODADS.generateDoodad_Stick) continue;
				eventType = DecorateBiomeEvent.Decorate.EventType.TREE;
			}
			else if (pass == 1)
			{
				if (!Configuration.GENERATOR.DOODADS.generateDoodad_Stone) continue;
				eventType = DecorateBiomeEvent.Decorate.EventType.CUSTOM;
			}
			else if (pass == 2)
			{
				if (!Configuration.GENERATOR.DOODADS.generateDoodad_Bone) continue;
				eventType = DecorateBiomeEvent.Decorate.EventType.CUSTOM;
			}
			else
				continue;

			if (canGenerateType(world, chunkPos, random, eventType))
			{
				pos = getRandomXZ(random, basePos);

				Biome biome = world.func_175726_f(pos).func_177411_a(pos, world.func_72959_q());

				// Loose pieces are kept out of biomes typed NETHER or END.
				if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.NETHER)) continue;
				if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.END)) continue;

				pos = getTopBlock(world, pos);

				if (!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP, false)) continue;

				IBlockState state = null;
				// Branches need a JUNGLE or FOREST type and bones need SANDY. The first matching
				// type wins; if no type matches, state stays null and nothing is placed.
				if (pass == 0 || pass == 2 || pass == 3)
				{
					if (BiomeDictionary.hasAnyType(biome))
						search: for (BiomeDictionary.Type type : BiomeDictionary.getTypes(biome))
							if ((pass == 0 || pass == 3) && (type == BiomeDictionary.Type.JUNGLE || type == BiomeDictionary.Type.FOREST)) { state = BlockDoodad.EnumType.BRANCH.state(); break search; }
							else if (pass == 2 && type == BiomeDictionary.Type.SANDY) { state = BlockDoodad.EnumType.BONE.state(); break search; }
				}
				else
				{
					IBlockState sState = world.func_180495_p(pos.func_177977_b());
					Block block = sState.func_177230_c();
					if (block == Blocks.field_150322_A || block == Blocks.field_180395_cM)
						state = block == Blocks.field_180395_cM ? BlockDoodad.EnumType.REDSANDSTONE.state() : BlockDoodad.EnumType.SANDSTONE.state();
					else if (block instanceof BlockSand)
					{
						BlockSand.EnumType type = sState.func_177229_b(BlockSand.field_176504_a);
						state = type == BlockSand.EnumType.RED_SAND ? BlockDoodad.EnumType.REDSANDSTONE.state() : BlockDoodad.EnumType.SANDSTONE.state();
					}
					else
						state = BlockDoodad.EnumType.STONE.state();
				}

				if (state != null) Function.setBlock(world, pos, state, false);
			}
		}
	}
}
