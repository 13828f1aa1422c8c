// Stand-in for Forge's TRSRTransformation: only the identity transform, the default state a model is baked with.
package net.minecraftforge.common.model;

import java.util.Optional;

import javax.vecmath.Matrix4f;

import net.minecraft.util.EnumFacing;

public final class TRSRTransformation implements IModelState
{
	private static final TRSRTransformation IDENTITY = new TRSRTransformation();

	private final Matrix4f matrix;

	private TRSRTransformation() { this(null); }

	/** The transform given by the matrix (identity for null). */
	public TRSRTransformation(Matrix4f matrix)
	{
		this.matrix = new Matrix4f();
		if (matrix == null) this.matrix.setIdentity(); else this.matrix.set(matrix);
	}

	public Matrix4f getMatrix() { return new Matrix4f(matrix); }

	/** The rotation about the vertical axis that turns a north-facing model to face facing. */
	public static Matrix4f getMatrix(EnumFacing facing)
	{
		Matrix4f result = new Matrix4f();
		result.setIdentity();
		switch (facing)
		{
			case SOUTH: result.rotY((float) Math.PI); break;
			case WEST: result.rotY((float) (Math.PI / 2)); break;
			case EAST: result.rotY((float) (-Math.PI / 2)); break;
			// UP and DOWN get the identity matrix in this stub, unlike Forge, which turns them a
			// quarter turn about the X axis.
			default: break;
		}
		return result;
	}

	public static TRSRTransformation identity() { return IDENTITY; }

	/** The whole model gets this transform; its parts none of their own. */
	@Override
	public Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part) { return part.isPresent() ? Optional.empty() : Optional.of(this); }
}
