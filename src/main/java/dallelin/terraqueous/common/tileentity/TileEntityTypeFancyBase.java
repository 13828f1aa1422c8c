/*
 * Works out an arch or edge piece's shape from its neighbours and turns its boxes to its facing.
 * getShape reads the facings of same-group pieces behind and in front, getCollisionBoxes turns the
 * subclass's north boxes, and the bounds, ray trace and solid-side checks all build on those
 * boxes. collisionRayTrace narrows the piece to one box at a time through tracedBox, which
 * getBoxBounds reads, so each pass of the block's trace sees a single box.
 */
package dallelin.terraqueous.common.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import dallelin.core.common.Function;
import dallelin.core.common.tileentity.TileEntityFacingBase;
import dallelin.terraqueous.common.block.BlockCloudFancy;

/**
 * Shape of an arch or edge piece of BlockCloudFancy. The piece faces the way the player faced when
 * placing it, and its solid back lies on that side. Like stairs, it turns into an inside corner when
 * the piece in front of it faces across it, and into an outside corner when the piece behind it does.
 * Boxes are given for a north-facing piece, as six floats each, and turned to the facing.
 */
public abstract class TileEntityTypeFancyBase extends TileEntityFacingBase
{
	public static enum EnumShape
	{
		/**
		 * The prefix goes between the group and the facing in the variant name; STRAIGHT adds
		 * nothing, which gives names such as "edge_north".
		 */
		STRAIGHT(""), INSIDE_LEFT("inside_left_"), INSIDE_RIGHT("inside_right_"), OUTSIDE_LEFT("outside_left_"), OUTSIDE_RIGHT("outside_right_");

		private final String prefix;

		EnumShape(String prefix) { this.prefix = prefix; }
	}

	/** The box traced alone by collisionRayTrace, or -1 for the whole piece. */
	private int tracedBox = -1;

	/** "arch" or "edge", the start of the variant names in BlockCloudFancy.EnumType. */
	protected abstract String getGroup();

	/** The boxes of a north-facing piece of this shape. */
	protected abstract float[] getBoxesNorth(EnumShape shape);

	/** Only horizontal facings are valid */
	@Override
	protected boolean isFacingValid(EnumFacing facing)
	{
		return facing != null && facing.func_176740_k() != EnumFacing.Axis.Y;
	}

	private EnumFacing getFacingOrNorth()
	{
		EnumFacing facing = getFacing();
		// A missing or vertical facing counts as north, so shapes and boxes never work from an
		// invalid facing.
		return isFacingValid(facing) ? facing : EnumFacing.NORTH;
	}

	/** The facing of a neighbouring piece of the same group, or null. */
	private EnumFacing getNeighborFacing(EnumFacing side)
	{
		// A tile not yet in a world has no neighbours, so it reads as straight.
		if (func_145831_w() == null) return null;
		TileEntity tile = func_145831_w().func_175625_s(func_174877_v().func_177972_a(side));
		// Only a piece of the same group counts, so an arch next to an edge does not bend it.
		if (tile instanceof TileEntityTypeFancyBase && ((TileEntityTypeFancyBase) tile).getGroup().equals(getGroup())) return ((TileEntityTypeFancyBase) tile).getFacingOrNorth();
		return null;
	}

	public EnumShape getShape()
	{
		EnumFacing facing = getFacingOrNorth();

		EnumFacing behind = getNeighborFacing(facing);
		// The piece behind is checked first, so when both neighbours face across, the outside
		// corner wins. Example: for a north piece whose northern neighbour faces west, west is
		// north turned anticlockwise, so the result is OUTSIDE_LEFT; a neighbour facing east gives
		// OUTSIDE_RIGHT.
		if (behind != null && behind.func_176740_k() != facing.func_176740_k()) return behind == facing.func_176735_f() ? EnumShape.OUTSIDE_LEFT : EnumShape.OUTSIDE_RIGHT;

		EnumFacing front = getNeighborFacing(facing.func_176734_d());
		// Example: for a north piece whose southern neighbour faces west, the result is
		// INSIDE_LEFT; a neighbour facing east gives INSIDE_RIGHT.
		if (front != null && front.func_176740_k() != facing.func_176740_k()) return front == facing.func_176735_f() ? EnumShape.INSIDE_LEFT : EnumShape.INSIDE_RIGHT;

		return EnumShape.STRAIGHT;
	}

	/** For example "arch_inside_right_north". */
	public IBlockState getActualState(IBlockState state)
	{
		String name = getGroup() + "_" + getShape().prefix + getFacingOrNorth().func_176610_l();
		// Each group therefore needs twenty variant names, five shapes by four facings.
		return state.func_177226_a(BlockCloudFancy.VARIANT, BlockCloudFancy.EnumType.byName(name));
	}

	/** The boxes of this piece as it stands, six floats each. */
	public float[] getCollisionBoxes()
	{
		// The array is cloned so that turning it below can't change an array the subclass keeps.
		float[] boxes = getBoxesNorth(getShape()).clone();
		EnumFacing facing = getFacingOrNorth();

		for (int b = 0; b < boxes.length; b += 6)
		{
			float[] corner = turn(boxes[b], boxes[b + 2], facing);
			float[] opposite = turn(boxes[b + 3], boxes[b + 5], facing);
			// Turning can swap min and max, so each axis is sorted again. Example: facing east,
			// the arch's springer from (0, 0) to (1, 0.25) turns to corners (1, 0) and (0.75, 1),
			// giving x from 0.75 to 1 and z from 0 to 1.
			boxes[b] = Math.min(corner[0], opposite[0]);
			boxes[b + 2] = Math.min(corner[1], opposite[1]);
			boxes[b + 3] = Math.max(corner[0], opposite[0]);
			boxes[b + 5] = Math.max(corner[1], opposite[1]);
		}

		return boxes;
	}

	/** Turns the point x, z of a north-facing piece about the block's centre to the facing. */
	private static float[] turn(float x, float z, EnumFacing facing)
	{
		switch (facing)
		{
			// Each case moves the north-side back to the facing's side: z = 0 becomes x = 1 for
			// east, z = 1 for south and x = 0 for west. The y values are never touched.
			case EAST: return new float[] { 1F - z, x };
			case SOUTH: return new float[] { 1F - x, 1F - z };
			case WEST: return new float[] { z, 1F - x };
			default: return new float[] { x, z };
		}
	}

	/** The box around all boxes, or the one box being traced. */
	public float[] getBoxBounds()
	{
		float[] boxes = getCollisionBoxes();
		// While collisionRayTrace runs, tracedBox picks one box; an index past the last box falls
		// back to the whole bounds.
		if (tracedBox >= 0 && tracedBox < boxes.length / 6) return new float[] { boxes[tracedBox * 6], boxes[tracedBox * 6 + 1], boxes[tracedBox * 6 + 2], boxes[tracedBox * 6 + 3], boxes[tracedBox * 6 + 4], boxes[tracedBox * 6 + 5] };

		// The bounds start inverted, with min at 1 and max at 0, so the first box sets both ends.
		float[] bounds = new float[] { 1F, 1F, 1F, 0F, 0F, 0F };
		for (int b = 0; b < boxes.length; b += 6)
		{
			for (int i = 0; i < 3; i++)
			{
				bounds[i] = Math.min(bounds[i], boxes[b + i]);
				bounds[i + 3] = Math.max(bounds[i + 3], boxes[b + i + 3]);
			}
		}

		return bounds;
	}

	/**
	 * Traces each box alone through the block's plain trace and keeps the hit nearest to start, so
	 * the open parts of the piece are not hit. result is the block's trace against the whole box.
	 */
	public RayTraceResult collisionRayTrace(IBlockState state, Vec3d start, Vec3d end, RayTraceResult result)
	{
		// With no hit on the whole piece no part can be hit, so result is returned unchanged; the
		// same happens when the block is not BlockCloudFancy.
		if (result == null || !(func_145838_q() instanceof BlockCloudFancy)) return result;

		BlockCloudFancy block = (BlockCloudFancy) func_145838_q();
		RayTraceResult nearest = null;
		int count = getCollisionBoxes().length / 6;

		try
		{
			// tracedBox is set for each pass, so getBoxBounds gives only that box during the pass.
			for (tracedBox = 0; tracedBox < count; tracedBox++)
			{
				RayTraceResult hit = block.performRayTrace(state, func_145831_w(), func_174877_v(), start, end);
				// Distances are measured from start, so the part nearest the start of the ray
				// wins; if no part is hit the result is null and the ray passes through the open
				// space.
				if (hit != null && (nearest == null || hit.field_72307_f.func_72438_d(start) < nearest.field_72307_f.func_72438_d(start))) nearest = hit;
			}
		}
		finally
		{
			// The reset sits in finally so a thrown trace can't leave the piece stuck at one box
			// for later bounds queries.
			tracedBox = -1;
		}

		return nearest;
	}

	/** A side is solid when one box covers the whole face. */
	public boolean isSideSolid(EnumFacing side)
	{
		float[] boxes = getCollisionBoxes();
		// Axis ordinals 0, 1 and 2 are x, y and z, matching the order of floats in a box.
		int axis = side.func_176740_k().ordinal();
		// The sum of the unit offsets is +1 for east, up and south, and -1 for the other three.
		boolean positive = side.func_82601_c() + side.func_96559_d() + side.func_82599_e() > 0;

		for (int b = 0; b < boxes.length; b += 6)
		{
			// Example: the north-facing edge's BACK, from 0 to 0.5 in z, covers the north face,
			// since min z is 0 and x and y both span 0 to 1. Its south face is not solid, since
			// max z is only 0.5.
			boolean full = positive ? boxes[b + axis + 3] >= 1F : boxes[b + axis] <= 0F;
			for (int i = 0; i < 3 && full; i++) if (i != axis) full = boxes[b + i] <= 0F && boxes[b + i + 3] >= 1F;
			if (full) return true;
		}

		return false;
	}

	/** Turns the piece a quarter clockwise; the neighbours reshape around it. */
	public boolean rotateBlock(EnumFacing axis)
	{
		// The turn starts from the effective facing, so a piece with no valid facing becomes east.
		setFacing(getFacingOrNorth().func_176746_e());
		Function.syncTile(this);
		// Notifying the neighbours lets their pieces work out their shapes again.
		if (func_145831_w() != null) func_145831_w().func_175685_c(func_174877_v(), func_145838_q(), true);
		return true;
	}

	/** A neighbour may have turned, so the shape is sent again. */
	public void neighborChanged(Block neighbor)
	{
		Function.syncTile(this);
	}

	/** A face this piece does not cover whole is always drawn, since the block behind it shows. */
	public boolean renderSide(EnumFacing side, boolean render)
	{
		// Returns true when the caller would draw the face anyway, or when no single box covers
		// the whole face.
		return render || !isSideSolid(side);
	}
}
