/*
 * The palm block, whose tree ids start at the coconut id, with a second state family for the
 * banana stalk stored in the same block. On random ticks, natural leaves next to their trunk with
 * air below either spawn an EntityCoconut or start a stalk whose flower moves down, leaving
 * growing bananas above it. Ripe stalk blocks are picked back to bare and regrow. Stalk blocks
 * fall when nothing banana hangs above them.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.entity.EntityCoconut;
import dallelin.terraqueous.common.misc.PlantFunctions;

/**
 * The palm leaves (foliage5: coconut and banana) and the banana stalk that hangs from them.
 * Coconuts grow as an EntityCoconut hanging in the leaves. A banana stalk is a column under a
 * leaf: the flower at its tip (the lowest block), growing bananas above it, ripe ones to pick.
 */
public class BlockTreeFoliageCB extends BlockTreeFoliage
{
	/** How many stalk blocks may hang above the flower. */
	private static final int STALK_LENGTH = 2;

	public BlockTreeFoliageCB()
	{
		// The offset makes bit 0 of the metadata choose between the coconut id and the next id.
		super(TreeType.COCONUT.getID());
	}

	/**
	 * Leaves (bit 3 clear): bit 0 picks coconut or banana, bit 1 marks placed leaves (not
	 * decayable), bit 2 the decay check. Banana stalk (bit 3 set): 8 flower, 9 fruit, 10 stalk_bare,
	 * 11 stalk_grow.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Stalk stage is (meta & 3) + 1: 8 gives FLOWER, 9 FRUIT, 10 STALK_BARE, 11 STALK_GROW.
		if ((meta & 8) != 0) return stalk(EnumStage.values()[(meta & 3) + 1]);
		// Unlike the parent, here bit 1 set means placed leaves, so 0 and 1 are natural.
		return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, TreeType.byID(offset + (meta & 1))).func_177226_a(STAGE, EnumStage.NORMAL)
			.func_177226_a(field_176237_a, (meta & 2) == 0).func_177226_a(field_176236_b, (meta & 4) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Inverse of the stalk decoding: FLOWER (ordinal 1) gives 8 and STALK_GROW (ordinal 4)
		// gives 11.
		if (isStalk(state)) return 7 + state.func_177229_b(STAGE).ordinal();
		// For example natural banana leaves with the check bit set give 1 | 0 | 4 = 5.
		return func_180651_a(state) | (state.func_177229_b(field_176237_a) ? 0 : 2) | (state.func_177229_b(field_176236_b) ? 4 : 0);
	}

	private IBlockState stalk(EnumStage stage)
	{
		// Stalks are always banana with both leaf flags false.
		return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, TreeType.BANANA).func_177226_a(STAGE, stage).func_177226_a(field_176237_a, false).func_177226_a(field_176236_b, false);
	}

	public static boolean isStalk(IBlockState state)
	{
		// Any stage other than NORMAL counts as stalk, including FLOWER and FRUIT.
		return state.func_177230_c() instanceof BlockTreeFoliageCB && state.func_177229_b(STAGE) != EnumStage.NORMAL;
	}

	/** The stalk is no leaf: it neither decays nor keeps leaves alive, and it is not sheared. */
	@Override public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return !isStalk(state); }
	/**
	 * Stalks use Block.field_185506_k in place of the leaf's box.
	 */
	@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return isStalk(state) ? Block.field_185506_k : super.func_180646_a(state, world, pos); }
	/**
	 * Picking sets STALK_BARE, which regrows through STALK_GROW to FRUIT.
	 */
	@Override protected EnumStage getPickedStage() { return EnumStage.STALK_BARE; }

	/** A stalk hangs from a banana leaf or from more stalk; otherwise it falls off. */
	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighbor, BlockPos fromPos)
	{
		if (!isStalk(state)) return;
		IBlockState above = world.func_180495_p(pos.func_177984_a());
		// A stalk above is also banana, so this accepts both a banana leaf and more stalk.
		if (above.func_177230_c() == this && PlantAPI.getTreeType(above) == TreeType.BANANA) return;
		func_176226_b(world, pos, state, 0);
		// Drops come first, then the block is removed; removing the block can make a lower stalk
		// fail this same check in turn.
		Function.removeBlock(world, pos, true);
	}

	@Override
	protected void grow(World world, BlockPos pos, IBlockState state)
	{
		TreeType tree = PlantAPI.getTreeType(state);
		BlockPos below = pos.func_177977_b();

		switch (state.func_177229_b(STAGE))
		{
			case NORMAL:
				// Only natural leaves at the top of their trunk, with room below, bear.
				if (!state.func_177229_b(field_176237_a) || !world.func_175623_d(below) || !besideTrunk(world, pos, tree)) return;

				if (tree == TreeType.COCONUT)
				{
					// Spawns only if no coconut is in the box covering the leaf and the block
					// below it.
					if (world.func_72872_a(EntityCoconut.class, new AxisAlignedBB(below, pos.func_177982_a(1, 1, 1))).isEmpty() && PlantFunctions.growFruit(world, pos, tree))
						world.func_72838_d(new EntityCoconut(world, pos, true));
				}
				else if (PlantFunctions.growFruitFlower(world, pos, tree)) Function.setBlock(world, below, stalk(EnumStage.FLOWER), true);
			break;

			case FLOWER:
				// The flower moves down, leaving growing bananas behind it.
				if (world.func_175623_d(below) && stalkAbove(world, pos) < STALK_LENGTH && PlantFunctions.growFruit(world, pos, tree))
				{
					Function.setBlock(world, below, stalk(EnumStage.FLOWER), true);
					// The old flower position becomes growing bananas.
					Function.setBlock(world, pos, stalk(EnumStage.STALK_GROW), true);
				}
			break;

			case STALK_GROW:
				if (PlantFunctions.growFruit(world, pos, tree)) Function.setBlock(world, pos, stalk(EnumStage.FRUIT), true);
			break;

			case STALK_BARE:
				if (PlantFunctions.growFruit(world, pos, tree)) Function.setBlock(world, pos, stalk(EnumStage.STALK_GROW), true);
			break;

			default:
			// FRUIT has no case, so ripe stalk stays until picked.
			break;
		}
	}

	private boolean besideTrunk(World world, BlockPos pos, TreeType tree)
	{
		// Checks the four horizontal neighbours for a trunk of the same tree.
		for (int i = 0; i < 4; i++)
		{
			IBlockState state = world.func_180495_p(pos.func_177972_a(EnumFacing.func_176731_b(i)));
			if (state.func_177230_c() instanceof BlockTreeTrunk && PlantAPI.getTreeType(state) == tree) return true;
		}
		return false;
	}

	private int stalkAbove(World world, BlockPos pos)
	{
		int count = 0;
		while (isStalk(world.func_180495_p(pos.func_177981_b(count + 1)))) count++;
		return count;
	}
}
