/*
 * Tests how placed fancy cloud pieces choose their shape. Each piece is placed by the player, and
 * its shape is read back from the computed state, which depends on the pieces around it and on
 * which way the player faced. Placing a second piece can change the shape of the first, so
 * assertions follow each placement. Rotation goes through the block's rotateBlock, and the facing
 * is kept in its tile entity.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityTypeFancyBase;

public class CloudFancyTest extends BlockTestBase
{
	/**
	 * Item metadata for each kind of piece as placed; the shapes after placement come from
	 * BlockCloudFancy.EnumType, not from these numbers.
	 */
	private static final int COLUMN = 1, CAPITAL = 3, ARCH = 4, EDGE = 5;

	private BlockCloudFancy.EnumType variant(BlockPos pos)
	{
		// The shape belongs to the computed state, so it is read with the neighbours taken into
		// account.
		return world.func_180495_p(pos).func_185899_b(world, pos).func_177229_b(BlockCloudFancy.VARIANT);
	}

	private void put(int meta, BlockPos pos)
	{
		place(new ItemStack(Values.blockCloudFancy, 1, meta), pos);
	}

	@Test
	public void stackedColumnPiecesShapeIntoBottomMiddleAndTop()
	{
		// A lone column piece takes the middle shape.
		put(COLUMN, POS);
		assertEquals(BlockCloudFancy.EnumType.COLUMN_MIDDLE, variant(POS));

		// With a piece above it, the lower one becomes a bottom and the new one a top; a third
		// piece turns the former top into a middle.
		put(COLUMN, POS.func_177981_b(1));
		assertEquals(BlockCloudFancy.EnumType.COLUMN_BOTTOM, variant(POS));
		assertEquals(BlockCloudFancy.EnumType.COLUMN_TOP, variant(POS.func_177981_b(1)));

		put(COLUMN, POS.func_177981_b(2));
		assertEquals(BlockCloudFancy.EnumType.COLUMN_BOTTOM, variant(POS));
		assertEquals(BlockCloudFancy.EnumType.COLUMN_MIDDLE, variant(POS.func_177981_b(1)));
		assertEquals(BlockCloudFancy.EnumType.COLUMN_TOP, variant(POS.func_177981_b(2)));
	}

	@Test
	public void aCapitalEndsAColumn()
	{
		put(COLUMN, POS);
		put(CAPITAL, POS.func_177981_b(1));
		// The capital above does not make the column a bottom: the lone column stays a middle, and
		// the capital takes the capital shape.
		assertEquals(BlockCloudFancy.EnumType.COLUMN_MIDDLE, variant(POS));
		assertEquals(BlockCloudFancy.EnumType.CAPITAL_BLOCK, variant(POS.func_177981_b(1)));
	}

	@Test
	public void anArchFacesThePlayerAndTurnsACornerWithTheArchBehindIt()
	{
		put(ARCH, POS);
		// From the base setup the player looks north, so the arch takes its north shape; its top
		// face is solid and its bottom is not.
		assertEquals(BlockCloudFancy.EnumType.ARCH_NORTH, variant(POS));
		assertTrue(Values.blockCloudFancy.isSideSolid(world.func_180495_p(POS), world, POS, EnumFacing.UP));
		assertFalse(Values.blockCloudFancy.isSideSolid(world.func_180495_p(POS), world, POS, EnumFacing.DOWN));

		// Looking east, the player sets an arch behind the first one, across it.
		player.func_70012_b(0.5D, 64.0D, 3.5D, 270.0F, 0.0F);
		put(ARCH, POS.func_177978_c());
		assertEquals(BlockCloudFancy.EnumType.ARCH_EAST, variant(POS.func_177978_c()));
		// The new arch, north of the first and across it, turns the first one into the
		// outside-right-north corner.
		assertEquals(BlockCloudFancy.EnumType.ARCH_OUTSIDE_RIGHT_NORTH, variant(POS));
	}

	@Test
	public void anEdgeWithAnEdgeInFrontAcrossItIsAnInsideCorner()
	{
		put(EDGE, POS);
		// Yaw 90 faces west; the second edge, south of the first, takes the west shape and makes
		// the first an inside-left-north corner.
		player.func_70012_b(0.5D, 64.0D, 3.5D, 90.0F, 0.0F);
		put(EDGE, POS.func_177968_d());
		assertEquals(BlockCloudFancy.EnumType.EDGE_WEST, variant(POS.func_177968_d()));
		assertEquals(BlockCloudFancy.EnumType.EDGE_INSIDE_LEFT_NORTH, variant(POS));
		assertTrue("the back of the edge is solid", Values.blockCloudFancy.isSideSolid(world.func_180495_p(POS), world, POS, EnumFacing.NORTH));
	}

	@Test
	public void rotatingAnArchTurnsItClockwise()
	{
		put(ARCH, POS);
		assertTrue(Values.blockCloudFancy.rotateBlock(world, POS, EnumFacing.UP));
		// Rotation about UP moves the stored facing from north to east, one step clockwise, and
		// the shape follows.
		assertEquals(EnumFacing.EAST, ((TileEntityTypeFancyBase) world.func_175625_s(POS)).getFacing());
		assertEquals(BlockCloudFancy.EnumType.ARCH_EAST, variant(POS));
	}

	@Test
	public void columnPiecesCannotBeRotated()
	{
		put(COLUMN, POS);
		// rotateBlock returns false for a column piece and leaves it as it was.
		assertFalse(Values.blockCloudFancy.rotateBlock(world, POS, EnumFacing.UP));
	}
}
