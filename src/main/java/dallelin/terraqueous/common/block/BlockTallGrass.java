/*
 * Tall grass that changes the parent's random tick. It does nothing when field_72995_K is set or
 * func_72935_r is false. Otherwise ferns sometimes run the parent's growth, and grass either
 * spreads a copy of itself nearby or, failing the PlantFunctions spread check, runs the parent's
 * growth. Spreading is a short random walk that stops at the first spot that is air, passes
 * func_180671_f and is not crowded by other grass. Placement is refused in snowy biomes and on
 * Blocks.field_150458_ak, but always allowed on Values.blockFlowerPot.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ColorizerGrass;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeColorHelper;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.BiomeDictionary;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockTallGrass extends net.minecraft.block.BlockTallGrass implements IColored
{
	public BlockTallGrass()
	{
		func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176497_a, EnumType.GRASS));
		func_149711_c(0.0F);
		func_149672_a(SoundType.field_185849_b);
		func_149675_a(true);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
	{
		if (world.field_72995_K || !world.func_72935_r()) return;

		EnumType type = state.func_177229_b(field_176497_a);

		// A fern runs the parent's growth on about one tick in thirty.
		if (type == EnumType.FERN && random.nextInt(30) == 0)
		{
			super.func_176474_b(world, random, pos, state);
		}
		else if (type == EnumType.GRASS)
		{
			// Spreading is tried first, but not from grass standing on Values.blockFlowerPot;
			// growth in place is the fallback.
			if (PlantFunctions.canSpread(world, pos, PlantAPI.PlantType.GRASS) && world.func_180495_p(pos.func_177977_b()).func_177230_c() != Values.blockFlowerPot)
				spreadGrass(world, pos, state, random);
			else if (PlantFunctions.canGrow(world, pos, PlantAPI.PlantType.GRASS))
				super.func_176474_b(world, random, pos, state);
		}
	}

	/**
	 * Each step is offset from the previous candidate rather than the origin, so the walk can
	 * drift beyond the radius; spreadRadius[0] bounds x and z and spreadRadius[1] bounds y.
	 */
	private void spreadGrass(World world, BlockPos pos, IBlockState state, Random random)
	{
		byte maxAttempts = PlantFunctions.getMaxPlacementAttempts(world, pos, PlantAPI.PlantType.GRASS);
		byte[] spreadRadius = PlantFunctions.getSpreadRadius(world, pos, PlantAPI.PlantType.GRASS);

		for (byte attempt = 0; attempt < maxAttempts; attempt++)
		{
			BlockPos sPos = pos.func_177982_a(getOffset(spreadRadius[0], random), getOffset(spreadRadius[1], random), getOffset(spreadRadius[0], random));

			if (world.func_175623_d(sPos) && func_180671_f(world, sPos, state) && canSpreadHere(world, sPos))
			{
				// Places a copy of the current state and stops after the first success.
				Function.setBlock(world, sPos, state, true);
				return;
			}

			pos = sPos;
		}
	}

	/**
	 * The difference of two draws from [0, r) gives -(r-1)..r-1 weighted toward zero, e.g. r = 3
	 * gives -2 to 2; r must be positive, since nextInt rejects zero.
	 */
	private int getOffset(int spreadRadius, Random random) { return random.nextInt(spreadRadius) - random.nextInt(spreadRadius); }

	/**
	 * Checks the eight horizontal neighbours: the spot fails if two or more grass blocks share an
	 * edge with it, if two or more are grass at all, or if four or fewer are air. For example, one
	 * diagonal grass and seven air passes, but two diagonal grass blocks fail on total.
	 */
	private boolean canSpreadHere(World world, BlockPos pos)
	{
		if (Values.blockFlowerPot != null && world.func_180495_p(pos.func_177977_b()).func_177230_c() == Values.blockFlowerPot) return false;

		byte touching = 0;
		byte total = 0;
		byte air = 0;

		for (int sX = -1; sX < 2; sX++)
		{
			for (int sZ = -1; sZ < 2; sZ++)
			{
				if (sX == 0 && sZ == 0) continue;

				BlockPos sPos = pos.func_177982_a(sX, 0, sZ);

				if (world.func_180495_p(sPos).func_177230_c() == this)
				{
					total++;
					if (sX == 0 || sZ == 0) touching++;
				}

				if (world.func_175623_d(sPos)) air++;
			}
		}

		return touching < 2 && total < 2 && air > 4;
	}

	@Override
	public boolean func_180671_f(World world, BlockPos pos, IBlockState state)
	{
		// A flower pot below allows the grass before any biome or ground check is made.
		if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Values.blockFlowerPot) return true;

		Chunk chunk = world.func_175726_f(pos);
		Biome biome = chunk.func_177411_a(pos, world.func_72959_q());

		if (BiomeDictionary.hasAnyType(biome) && BiomeDictionary.hasType(biome, BiomeDictionary.Type.SNOWY)) return false;

		// Ground of Blocks.field_150458_ak is refused even where the parent would allow it.
		return world.func_180495_p(pos.func_177977_b()).func_177230_c() != Blocks.field_150458_ak && super.func_180671_f(world, pos, state);
	}

	/**
	 * Accepts only these two blocks as a base.
	 */
	@Override protected boolean func_185514_i(IBlockState state) { return state.func_177230_c() == Blocks.field_150349_c || state.func_177230_c() == Blocks.field_150346_d; }
	@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 100; }
	@Override public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 60; }
	/**
	 * Always the item of Blocks.field_150329_H, keeping this state's integer as the damage value.
	 */
	@Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(Item.func_150898_a(Blocks.field_150329_H), 1, state.func_177230_c().func_176201_c(state)); }
	/**
	 * Uses the biome color at the position when both world and pos are known; otherwise a dead
	 * bush state gets white and anything else the grass colorizer value at 0.5 and 1.0. The index
	 * argument is not read.
	 */
	@Override public int getColorFor(IColored.Data data, int index) { return data.world != null && data.pos != null ? BiomeColorHelper.func_180286_a(data.world, data.pos) : (data.state != null && data.state.func_177229_b(net.minecraft.block.BlockTallGrass.field_176497_a) == net.minecraft.block.BlockTallGrass.EnumType.DEAD_BUSH ? 0xFFFFFF :  ColorizerGrass.func_77480_a(0.5D, 1.0D)); }
}
