/*
 * Builds, checks, dismantles and repairs a multiblock structure around a centre position. The
 * structure is described by three 9x9 byte grids that index a table of 39 block kinds. sfScanner
 * walks eight layers, from one below the centre to six above. For each cell it picks an index from
 * the base, rise or top grid, then either compares the world with the expected source block,
 * places the crafted block, or restores the source block. Creation scans everything first and
 * builds only if every cell matches. Placed blocks that carry a TileEntitySFStatic are given the
 * centre position and table index, which lets repair find the centre later.
 */
package dallelin.terraqueous.common.misc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.tileentity.TileEntitySFStatic;

public class StormForgeHelper
{
	/**
	 * Holds no state of its own; the static entry points use it to reach the private scanning
	 * methods.
	 */
	private static StormForgeHelper INSTANCE = new StormForgeHelper();
	/**
	 * The two name maps must be created before blockStormForge, because populateArray fills them
	 * during static initialisation; declaring them below it would leave them null when
	 * populateMaps runs.
	 */
	private static Map<String, Byte> mapBuiltToIndex = new HashMap<String, Byte>();
	private static Map<String, Byte> mapBrokenToIndex = new HashMap<String, Byte>();
	/**
	 * Table of block kinds, indexed by the values stored in the three grids. A grid value of -1
	 * means the cell must be empty and is never used as an index.
	 */
	private static SFBlock[] blockStormForge = populateArray();

	/**
	 * SCAN only compares. SCAN_BUILD compares and then reruns as BUILD. BUILD overwrites every
	 * non-empty cell without checking. REMOVE writes the source blocks back.
	 */
	private enum EnumMode
	{
		SCAN, SCAN_BUILD, BUILD, REMOVE
	}

	/**
	 * Returns false, with the world unchanged, as soon as any cell fails the check; otherwise it
	 * builds with lightning.
	 */
	public static boolean createStormForge(World world, BlockPos pos)
	{
		return INSTANCE.sfScanner(world, pos, EnumMode.SCAN_BUILD, true);
	}

	public static boolean removeStormForge(World world, BlockPos pos)
	{
		// Always returns true. It restores the source block in every non-empty cell, whatever is
		// there now. The centre is left alone because its grid cell is -1.
		return INSTANCE.sfScanner(world, pos, EnumMode.REMOVE, true);
	}

	public static SFBlock getSFBlock(byte sfbId)
	{
		// Out-of-range ids are clamped rather than rejected: 50 becomes 38 and -3 becomes 0.
		sfbId = (byte) MathHelper.func_76125_a(sfbId, 0, blockStormForge.length - 1);
		return blockStormForge[sfbId];
	}

	public static SFBlock getSFBlockByName(String name)
	{
		// Unknown names fall back to index 0. Both maps keep the first index for each variant, so
		// the monolith name resolves to 1 (NORTH), never 2 to 4.
		byte sfbId = 0;
		if (mapBuiltToIndex.containsKey(name)) sfbId = mapBuiltToIndex.get(name);
		else if (mapBrokenToIndex.containsKey(name)) sfbId = mapBrokenToIndex.get(name);
		return getSFBlock(sfbId);
	}

	public static SFBlock getSFBlockByIndex(int layer, int index)
	{
		// Layer numbers are the scanner's sY plus one: 0 is the base, 1 to 5 use the rise grid,
		// and 6 and 7 use the top grid. Out-of-range input is clamped.
		layer = MathHelper.func_76125_a(layer, 0, 7);
		index = MathHelper.func_76125_a(index, 0, 80);

		byte sfbId;

		if (layer == 0) sfbId = mapSFBase[index];
		else if (layer > 5) sfbId = mapSFTop[index];
		else sfbId = mapSFRise[index];

		// Applies the same rewrites the scanner uses at sY 5 and 6, and returns null for empty
		// cells.
		if (layer == 6)
		{
			// On layer 6 the four monolith ids become the smooth monolith (0), while the peak ids
			// pass through unchanged.
			sfbId = (sfbId > 0 && sfbId < 5) ? 0 : sfbId;
		}
		else if (layer == 7)
		{
			// On layer 7 only monolith ids survive, shifted by four onto the low peak with the
			// same facing. For example, top index 8 holds 2 (EAST), which becomes 6, a low peak
			// facing EAST. Every other value becomes -1.
			sfbId = (byte) (sfbId != -1 && sfbId <= 4 ? (sfbId + 4) : -1);
		}

		return sfbId < 0 ? null : blockStormForge[sfbId];
	}

	/**
	 * Works on the layer level with the centre, directly above the base grid. Fire is removed
	 * above aqueduct and fill cells, and fire is set on air above the base edge ring.
	 */
	public static void moveFire(World world, BlockPos pos)
	{
		for (byte sZ = -4; sZ < 5; sZ++)
		{
			for (byte sX = -4; sX < 5; sX++)
			{
				// The offset of -1 followed by one step up leaves place at the centre's own
				// height.
				BlockPos place = pos.func_177982_a(sX, -1, sZ);
				int index = ((sZ + 4) * 9) + (sX + 4);
				byte sfbId = mapSFBase[index];
				place = place.func_177984_a();

				if ((sfbId >= 25 && sfbId <= 32) || sfbId == 37) // Aqueduct and base fill
				{
					Block block = world.func_180495_p(place).func_177230_c();
					if (block == Blocks.field_150480_ab || block instanceof BlockFire) Function.removeBlock(world, place, true);
				}

				if (sfbId >= 33 && sfbId <= 36) // Base Edge
				{
					if (world.func_175623_d(place)) Function.setBlock(world, place, Blocks.field_150480_ab.func_176223_P(), true);
				}
			}
		}
	}

	private boolean sfScanner(World world, BlockPos pos, EnumMode mode, boolean doStrike)
	{
		for (byte sY = -1; sY < 7; sY++) // start 1 block under alter position, stop 6 above
		{
			for (byte sZ = -4; sZ < 5; sZ++)
			{
				for (byte sX = -4; sX < 5; sX++)
				{
					BlockPos place = new BlockPos(pos.func_177958_n() + sX, pos.func_177956_o() + sY, pos.func_177952_p() + sZ);
					if (place != pos)
					{
						// The row is sZ + 4 and the column is sX + 4. For example, sX = 3, sZ = -3
						// gives 1 * 9 + 7 = 16.
						int index = ((sZ + 4) * 9) + (sX + 4);
						byte sfbId;

						// sY -1 uses the base grid, 0 to 4 the rise grid, and 5 to 6 the top grid.
						// At sY 0 the centre cell (index 40) is -1, so a scan requires the centre
						// to be air.
						if (sY == -1) sfbId = mapSFBase[index];
						else if (sY > 4) sfbId = mapSFTop[index];
						else sfbId = mapSFRise[index];

						if (sY == 5)
						{
							sfbId = (sfbId > 0 && sfbId < 5) ? 0 : sfbId;
						}
						else if (sY == 6)
						{
							sfbId = (byte) (sfbId != -1 && sfbId <= 4 ? (sfbId + 4) : -1);
						}

						switch (mode)
						{
							case BUILD:
								// When striking, lightning hits only the four (x, z) = (+-3, +-3)
								// columns, once per layer where that column has a block.
								placeStormForgeBlock(world, place, sfbId, doStrike && (sX == -3 || sX == 3) && (sZ == -3 || sZ == 3), pos);
								break;

							case REMOVE:
								removeStormForgeBlock(world, place, sfbId);
								break;

							case SCAN:
							case SCAN_BUILD:
								// Because BUILD runs only after the whole scan finishes, the first
								// mismatch returns before any block is changed.
								if (!spotCheck(world, place, sfbId)) return false;
								break;
						}
					}
				}
			}
		}

		// The nested BUILD pass places every block, the centre block and the lightning. This
		// frame's own mode checks below then do nothing, and it returns true.
		if (mode == EnumMode.SCAN_BUILD) sfScanner(world, pos, EnumMode.BUILD, doStrike);

		if (mode == EnumMode.BUILD)
		{
			// The centre block gets one of four facings, chosen at random on each build.
			IBlockState sfb = Values.blockCrafting.func_176223_P().func_177226_a(BlockCrafting.VARIANT, BlockCrafting.EnumType.SF_ALTER)
					.func_177226_a(BlockCrafting.FACING, EnumFacing.func_176731_b(Function.random.nextInt(4)));
			Function.setBlock(world, pos, sfb, false);
			if (doStrike) world.func_72942_c(new EntityLightningBolt(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, false));
		}

		// The box is 9x9 across and runs from one below the centre to eight above, covering all
		// eight scanned layers.
		if (mode == EnumMode.BUILD || mode == EnumMode.REMOVE) world.func_175704_b(pos.func_177982_a(-4, -1, -4), pos.func_177982_a(4, 8, 4));

		return true;
	}

	private boolean spotCheck(World world, BlockPos pos, byte sfbId)
	{
		// An empty cell requires air there.
		if (sfbId == -1) return world.func_175623_d(pos);

		IBlockState sfbs = blockStormForge[sfbId].getSourceBlock();
		IBlockState place = world.func_180495_p(pos);

		// Water is matched by block alone, so any water state passes, and so does ice.
		if (sfbs.func_177230_c() == Blocks.field_150355_j) // water spots also accept ice
		{
			Block block = place.func_177230_c();
			return block == Blocks.field_150432_aD || block == Blocks.field_150355_j;
		}

		// Other cells need the exact state made from the entry's source block and meta; the same
		// block with different meta fails.
		return place == sfbs;
	}

	private void placeStormForgeBlock(World world, BlockPos pos, byte sfbId, boolean doStrike, BlockPos alter)
	{
		if (sfbId == -1) return; // empty spot

		SFBlock sfb = blockStormForge[sfbId];
		IBlockState sfbs = sfb.getForgeBlock();

		Function.setBlock(world, pos, sfbs, false);
		// The tile entity is read after setBlock, so it is the one belonging to the newly placed
		// block.
		TileEntity tile = world.func_175625_s(pos);
		// Storing the centre position here is what lets repairStormForge rebuild from any part of
		// the structure.
		if (tile instanceof TileEntitySFStatic)
		{
			((TileEntitySFStatic) tile).setFacing(sfb.getFacing());
			((TileEntitySFStatic) tile).setAlterPos(alter);
			((TileEntitySFStatic) tile).setID(sfbId);
		}
		// Column (3, -3) has blocks at sY -1 through 5, so a struck build sends seven bolts down
		// each corner column.
		if (doStrike) world.func_72942_c(new EntityLightningBolt(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, false));
	}

	private void removeStormForgeBlock(World world, BlockPos pos, byte sfbId)
	{
		if (sfbId == -1) return; // empty spot

		// Water cells get water back, even when ice was accepted during the scan.
		IBlockState sfsb = blockStormForge[sfbId].getSourceBlock();
		Function.setBlock(world, pos, sfsb, false);
	}

	public static boolean repairStormForge(World world, BlockPos pos)
	{
		// If the given position is air, the block one below is examined instead.
		if (world.func_175623_d(pos)) pos = pos.func_177977_b();

		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() != Values.blockCrafting) return false;

		int metadata = state.func_177230_c().func_176201_c(state);
		// Metadata below 14 on this block is not part of the structure, so there is nothing to
		// repair.
		if (metadata < 14) return false;

		// Metadata 15 means pos itself is used as the centre. BUILD then overwrites every cell
		// with no check and no lightning.
		if (metadata == 15)
		{
			INSTANCE.sfScanner(world, pos, EnumMode.BUILD, false);
			return true;
		}
		else
		{
			// Metadata 14 looks up the centre through the tile entity. The method returns false if
			// there is no such tile or no stored position.
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileEntitySFStatic)
			{
				BlockPos alter = ((TileEntitySFStatic) tile).getAlterPos();
				if (alter != null)
				{
					INSTANCE.sfScanner(world, alter, EnumMode.BUILD, false);
					return true;
				}
			}
		}

		return false;
	}

	private static SFBlock[] populateArray()
	{
		// Directional entries come in groups of four ordered NORTH, EAST, SOUTH, WEST: 1 to 4
		// monolith, 5 to 8 low peak, 9 to 12 high peak, 13 to 16 platform corner, 17 to 20
		// platform edge, 21 to 24 platform aqua, 25 to 28 aqueduct, 29 to 32 aqueduct T, and 33 to
		// 36 base edge. Entries 0, 37 and 38 have no facing.
		SFBlock[] array = new SFBlock[39];
		array[0] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_MONOLITH_SMOOTH, BlockCrafting.EnumType.SF_BROKEN_MONOLITH_SMOOTH, null);
		array[1] = new SFBlock(Blocks.field_150371_ca, 1, BlockCrafting.EnumType.SF_MONOLITH, BlockCrafting.EnumType.SF_BROKEN_MONOLITH, EnumFacing.NORTH);
		array[2] = new SFBlock(Blocks.field_150371_ca, 1, BlockCrafting.EnumType.SF_MONOLITH, BlockCrafting.EnumType.SF_BROKEN_MONOLITH, EnumFacing.EAST);
		array[3] = new SFBlock(Blocks.field_150371_ca, 1, BlockCrafting.EnumType.SF_MONOLITH, BlockCrafting.EnumType.SF_BROKEN_MONOLITH, EnumFacing.SOUTH);
		array[4] = new SFBlock(Blocks.field_150371_ca, 1, BlockCrafting.EnumType.SF_MONOLITH, BlockCrafting.EnumType.SF_BROKEN_MONOLITH, EnumFacing.WEST);
		array[5] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_LOWPEAK, BlockCrafting.EnumType.SF_BROKEN_LOWPEAK, EnumFacing.NORTH);
		array[6] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_LOWPEAK, BlockCrafting.EnumType.SF_BROKEN_LOWPEAK, EnumFacing.EAST);
		array[7] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_LOWPEAK, BlockCrafting.EnumType.SF_BROKEN_LOWPEAK, EnumFacing.SOUTH);
		array[8] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_LOWPEAK, BlockCrafting.EnumType.SF_BROKEN_LOWPEAK, EnumFacing.WEST);
		array[9] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_HIGHPEAK, BlockCrafting.EnumType.SF_BROKEN_HIGHPEAK, EnumFacing.NORTH);
		array[10] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_HIGHPEAK, BlockCrafting.EnumType.SF_BROKEN_HIGHPEAK, EnumFacing.EAST);
		array[11] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_HIGHPEAK, BlockCrafting.EnumType.SF_BROKEN_HIGHPEAK, EnumFacing.SOUTH);
		array[12] = new SFBlock(Blocks.field_150371_ca, 0, BlockCrafting.EnumType.SF_HIGHPEAK, BlockCrafting.EnumType.SF_BROKEN_HIGHPEAK, EnumFacing.WEST);
		array[13] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_CORNER, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_CORNER, EnumFacing.NORTH);
		array[14] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_CORNER, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_CORNER, EnumFacing.EAST);
		array[15] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_CORNER, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_CORNER, EnumFacing.SOUTH);
		array[16] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_CORNER, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_CORNER, EnumFacing.WEST);
		array[17] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_EDGE, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_EDGE, EnumFacing.NORTH);
		array[18] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_EDGE, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_EDGE, EnumFacing.EAST);
		array[19] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_EDGE, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_EDGE, EnumFacing.SOUTH);
		array[20] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_EDGE, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_EDGE, EnumFacing.WEST);
		array[21] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_AQUA, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_AQUA, EnumFacing.NORTH);
		array[22] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_AQUA, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_AQUA, EnumFacing.EAST);
		array[23] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_AQUA, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_AQUA, EnumFacing.SOUTH);
		array[24] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_PLATFORM_AQUA, BlockCrafting.EnumType.SF_BROKEN_PLATFORM_AQUA, EnumFacing.WEST);
		array[25] = new SFBlock(Blocks.field_150359_w, 0, BlockCrafting.EnumType.SF_AQUADUCT, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT, EnumFacing.NORTH);
		array[26] = new SFBlock(Blocks.field_150359_w, 0, BlockCrafting.EnumType.SF_AQUADUCT, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT, EnumFacing.EAST);
		array[27] = new SFBlock(Blocks.field_150359_w, 0, BlockCrafting.EnumType.SF_AQUADUCT, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT, EnumFacing.SOUTH);
		array[28] = new SFBlock(Blocks.field_150359_w, 0, BlockCrafting.EnumType.SF_AQUADUCT, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT, EnumFacing.WEST);
		array[29] = new SFBlock(Blocks.field_150355_j, 0, BlockCrafting.EnumType.SF_AQUADUCT_T, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT_T, EnumFacing.NORTH);
		array[30] = new SFBlock(Blocks.field_150355_j, 0, BlockCrafting.EnumType.SF_AQUADUCT_T, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT_T, EnumFacing.EAST);
		array[31] = new SFBlock(Blocks.field_150355_j, 0, BlockCrafting.EnumType.SF_AQUADUCT_T, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT_T, EnumFacing.SOUTH);
		array[32] = new SFBlock(Blocks.field_150355_j, 0, BlockCrafting.EnumType.SF_AQUADUCT_T, BlockCrafting.EnumType.SF_BROKEN_AQUADUCT_T, EnumFacing.WEST);
		array[33] = new SFBlock(Values.blockEarthOre, 4, BlockCrafting.EnumType.SF_BASE_EDGE, BlockCrafting.EnumType.SF_BROKEN_BASE_EDGE, EnumFacing.NORTH);
		array[34] = new SFBlock(Values.blockEarthOre, 4, BlockCrafting.EnumType.SF_BASE_EDGE, BlockCrafting.EnumType.SF_BROKEN_BASE_EDGE, EnumFacing.EAST);
		array[35] = new SFBlock(Values.blockEarthOre, 4, BlockCrafting.EnumType.SF_BASE_EDGE, BlockCrafting.EnumType.SF_BROKEN_BASE_EDGE, EnumFacing.SOUTH);
		array[36] = new SFBlock(Values.blockEarthOre, 4, BlockCrafting.EnumType.SF_BASE_EDGE, BlockCrafting.EnumType.SF_BROKEN_BASE_EDGE, EnumFacing.WEST);
		array[37] = new SFBlock(Blocks.field_150340_R, 0, BlockCrafting.EnumType.SF_BASE_FILL, BlockCrafting.EnumType.SF_BROKEN_BASE_FILL, null);
		array[38] = new SFBlock(Values.blockEarthOre, 3, BlockCrafting.EnumType.SF_BASE_CENTER, BlockCrafting.EnumType.SF_BROKEN_BASE_CENTER, null);

		// This runs only after every slot is filled, because populateMaps reads each entry's
		// states.
		populateMaps(array);

		return array;
	}

	private static void populateMaps(SFBlock[] array)
	{
		mapBuiltToIndex.clear();
		mapBrokenToIndex.clear();

		byte counter = 0;

		for (SFBlock sfb : array)
		{
			// Only the first index seen for a variant name is kept. For example, the platform edge
			// name maps to 17.
			String name = sfb.forgeBlock.func_177229_b(BlockCrafting.VARIANT).toString();
			if (!mapBuiltToIndex.containsKey(name)) mapBuiltToIndex.put(name, counter);

			name = sfb.brokenBlock.func_177229_b(BlockCrafting.VARIANT).toString();
			if (!mapBrokenToIndex.containsKey(name)) mapBrokenToIndex.put(name, counter);

			counter++;
		}
	}

	/**
	 * Pairs the block the scan expects in the world with the crafted and broken states that
	 * replace it, plus an optional facing.
	 */
	public static class SFBlock
	{
		private final Block sourceBlock;
		private final byte sourceMeta;
		private final IBlockState forgeBlock;
		private final IBlockState brokenBlock;
		private final EnumFacing blockFacing;

		SFBlock(Block sourceBlock, int sourceMeta, BlockCrafting.EnumType placeType, BlockCrafting.EnumType brokenType, EnumFacing facing)
		{
			this.sourceBlock = sourceBlock;
			// Meta is clamped to 0..15 before it is stored.
			this.sourceMeta = (byte) MathHelper.func_76125_a(sourceMeta, 0, 15);
			// Both states are stored without a facing; FACING is applied on every get.
			this.forgeBlock = Values.blockCrafting.func_176223_P().func_177226_a(BlockCrafting.VARIANT, placeType);
			this.brokenBlock = Values.blockCrafting.func_176223_P().func_177226_a(BlockCrafting.VARIANT, brokenType);
			this.blockFacing = facing;
		}

		public ItemStack getSourceStack()
		{
			if (sourceBlock == Blocks.field_150355_j) return new ItemStack(Blocks.field_150432_aD); // water is supplied as ice

			return new ItemStack(sourceBlock, 1, sourceMeta);
		}

		public IBlockState getSourceBlock()
		{
			// Builds the expected state from the block and the stored meta. spotCheck and removal
			// both rely on it.
			return sourceBlock.func_176203_a(sourceMeta);
		}

		public IBlockState getForgeBlock()
		{
			return getBlockWithRotation(forgeBlock, null);
		}

		public IBlockState getForgeBlockWithRotation(EnumFacing facing)
		{
			return getBlockWithRotation(forgeBlock, facing);
		}

		public IBlockState getBrokenBlock()
		{
			return getBlockWithRotation(brokenBlock, null);
		}

		public IBlockState getBrokenBlockWithRotation(EnumFacing facing)
		{
			return getBlockWithRotation(brokenBlock, facing);
		}

		private IBlockState getBlockWithRotation(IBlockState state, EnumFacing rotation)
		{
			// With no rotation given, the entry's facing is used. For entries 0, 37 and 38, every
			// call picks a fresh random facing, so two calls can give different results.
			if (rotation == null) rotation = getFacing();
			return state.func_177226_a(BlockCrafting.FACING, rotation);
		}

		public EnumFacing getFacing()
		{
			return blockFacing != null ? blockFacing : EnumFacing.func_176731_b(Function.random.nextInt(4));
		}
	}

	/**
	 * The row is sZ + 4 and the column is sX + 4. The centre cell, index 40, holds 38, and the
	 * four corners hold 13 to 16.
	 */
	private static final byte[] mapSFBase = new byte[] {
			13, 18, 34, 34, 34, 34, 34, 18, 14, //
			17, 21, 28, 28, 29, 26, 26, 22, 19, //
			33, 25, 37, 37, 25, 37, 37, 25, 35, //
			33, 25, 37, 37, 25, 37, 37, 25, 35, //
			33, 32, 28, 28, 38, 26, 26, 30, 35, //
			33, 27, 37, 37, 27, 37, 37, 27, 35, //
			33, 27, 37, 37, 27, 37, 37, 27, 35, //
			17, 24, 28, 28, 31, 26, 26, 23, 19, //
			16, 20, 36, 36, 36, 36, 36, 20, 15, //
	};

	/**
	 * Only the four 2x2 corner groups hold ids; each is a monolith pointing a different way.
	 */
	private static final byte[] mapSFRise = new byte[] { // Layers 1 to 5
			1, 2, -1, -1, -1, -1, -1, 1, 2, //
			4, 3, -1, -1, -1, -1, -1, 4, 3, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			1, 2, -1, -1, -1, -1, -1, 1, 2, //
			4, 3, -1, -1, -1, -1, -1, 4, 3, //
	};

	/**
	 * Layer 6 rewrites the 1 to 4 values to smooth monoliths and keeps the peaks. Layer 7 keeps
	 * only the four outer corners, as low peaks.
	 */
	private static final byte[] mapSFTop = new byte[] { // Layers 6 & 7
			1, 9, -1, -1, -1, -1, -1, 10, 2, //
			9, 5, -1, -1, -1, -1, -1, 6, 10, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			-1, -1, -1, -1, -1, -1, -1, -1, -1, //
			12, 8, -1, -1, -1, -1, -1, 7, 11, //
			4, 12, -1, -1, -1, -1, -1, 11, 3, //
	};

}
