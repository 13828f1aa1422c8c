/*
 * Gives the arch shapes of TileEntityTypeFancyBase as boxes for a north-facing piece, which the
 * base then turns to the piece's facing.
 */
package dallelin.terraqueous.common.tileentity;

/**
 * An arch piece: a solid upper half resting on a springer a quarter deep along the back, which an
 * inside corner also runs along one side and an outside corner keeps only at the back corner.
 */
public class TileEntityTypeFancyArch extends TileEntityTypeFancyBase
{
	/**
	 * Six floats: min x, y, z, then max x, y, z. This box is the upper half of the block.
	 */
	private static final float[] TOP = { 0F, 0.5F, 0F, 1F, 1F, 1F };

	@Override
	protected String getGroup()
	{
		return "arch";
	}

	@Override
	protected float[] getBoxesNorth(EnumShape shape)
	{
		switch (shape)
		{
			case INSIDE_LEFT: return join(TOP, new float[] { 0F, 0F, 0F, 1F, 0.5F, 0.25F }, new float[] { 0F, 0F, 0.25F, 0.25F, 0.5F, 1F });
			case INSIDE_RIGHT: return join(TOP, new float[] { 0F, 0F, 0F, 1F, 0.5F, 0.25F }, new float[] { 0.75F, 0F, 0.25F, 1F, 0.5F, 1F });
			case OUTSIDE_LEFT: return join(TOP, new float[] { 0F, 0F, 0F, 0.25F, 0.5F, 0.25F });
			case OUTSIDE_RIGHT: return join(TOP, new float[] { 0.75F, 0F, 0F, 1F, 0.5F, 0.25F });
			default: return join(TOP, new float[] { 0F, 0F, 0F, 1F, 0.5F, 0.25F });
		}
	}

	static float[] join(float[]... boxes)
	{
		float[] joined = new float[boxes.length * 6];
		// Each box must have exactly six floats, so two boxes give a 12-float array.
		for (int b = 0; b < boxes.length; b++) System.arraycopy(boxes[b], 0, joined, b * 6, 6);
		return joined;
	}
}
