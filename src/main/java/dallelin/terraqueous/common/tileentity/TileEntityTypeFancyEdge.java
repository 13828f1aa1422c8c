/*
 * Gives the edge shapes of TileEntityTypeFancyBase as full-height boxes for a north-facing piece,
 * which the base then turns to the piece's facing.
 */
package dallelin.terraqueous.common.tileentity;

/**
 * An edge piece: the back half of a block. An inside corner adds the half along one side, and an
 * outside corner keeps only the quarter where the back and that side meet.
 */
public class TileEntityTypeFancyEdge extends TileEntityTypeFancyBase
{
	private static final float[] BACK = { 0F, 0F, 0F, 1F, 1F, 0.5F };

	@Override
	protected String getGroup()
	{
		return "edge";
	}

	@Override
	protected float[] getBoxesNorth(EnumShape shape)
	{
		switch (shape)
		{
			case INSIDE_LEFT: return TileEntityTypeFancyArch.join(BACK, new float[] { 0F, 0F, 0.5F, 0.5F, 1F, 1F });
			case INSIDE_RIGHT: return TileEntityTypeFancyArch.join(BACK, new float[] { 0.5F, 0F, 0.5F, 1F, 1F, 1F });
			// Outside corners are a single box, not joined to BACK, since they keep only a quarter
			// of the block.
			case OUTSIDE_LEFT: return new float[] { 0F, 0F, 0F, 0.5F, 1F, 0.5F };
			case OUTSIDE_RIGHT: return new float[] { 0.5F, 0F, 0F, 1F, 1F, 0.5F };
			// A copy is returned so no caller can change BACK.
			default: return BACK.clone();
		}
	}
}
