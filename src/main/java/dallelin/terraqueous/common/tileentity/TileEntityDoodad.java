/*
 * Gives each decoration block a model variant and a turn derived from its position. The number
 * computed when the position is set picks one part group on the first model request. It also sets
 * a yaw in 30-degree steps for a single cached transform. Parts outside the chosen group keep the
 * identity transform.
 */
package dallelin.terraqueous.common.tileentity;

import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Vector3f;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.model.IModelPart;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.Models;
import net.minecraftforge.common.model.TRSRTransformation;

public class TileEntityDoodad extends TileEntity
{
	private double place;
	private List<String> modelGroup = new ArrayList<>();
	private final IModelState modelState = new ModelState();

	@Override
	public void func_174878_a(BlockPos pos)
	{
		super.func_174878_a(pos);

		// The coordinates are ints, so this is integer division before it is widened to double. A
		// y of 0 is replaced by 1. At (10, 64, 7), 70 / 64 gives 1.
		place = (func_174877_v().func_177958_n() * func_174877_v().func_177952_p()) / (func_174877_v().func_177956_o() != 0 ? func_174877_v().func_177956_o() : 1);

		// Negative values are folded positive: -1 becomes 2.
		if (place < 0) place = 1 - place;
	}

	public IModelState getModelState(String prefix, int group)
	{
		// The group is picked once, so later prefix and group arguments are ignored. With place 1
		// and group 4, the group is prefix + "2".
		if (modelGroup.isEmpty()) modelGroup.add(prefix + (((int) (place % group)) + 1));
		return modelState;
	}

	private class ModelState implements IModelState
	{
		private TRSRTransformation transform;

		@Override
		public Optional<TRSRTransformation> apply(Optional<? extends IModelPart> part)
		{
			if (part.isPresent())
			{
				UnmodifiableIterator<String> parts = Models.getParts(part.get());

				if (parts.hasNext())
				{
					String name = parts.next();

					// single parts outside the selected group keep the identity transform
					if (!parts.hasNext() && !modelGroup.contains(name))
						return Optional.of(TRSRTransformation.identity());
				}
			}

			return Optional.of(getTransform());
		}

		private TRSRTransformation getTransform()
		{
			if (transform == null)
			{
				// the base rotation -------------------
				Matrix4f matrix = new Matrix4f(TRSRTransformation.getMatrix(EnumFacing.NORTH));

				// Position and size -------------------
				matrix.setScale(0.5f);
				// The transform is built once, after the position has fixed place, and then reused
				// for every part.
				matrix.setTranslation(new Vector3f(0.5f, 0.0f, 0.5f));

				// Transformations ---------------------
				float rotation = (float) ((place % 12.0f) * 30.0f);
				matrix.setRotation(new AxisAngle4f(0.0f, 1.0f, 0.0f, -rotation * (float) (Math.PI / 180D)));

				transform = new TRSRTransformation(matrix);
			}

			return transform;
		}
	}
}
