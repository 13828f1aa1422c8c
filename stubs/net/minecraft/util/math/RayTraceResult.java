// Stand-in for Minecraft's RayTraceResult: only the members this mod calls.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult
{
	public Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	private BlockPos blockPos;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) { this(Type.BLOCK, hitVec, side, pos); }

	public RayTraceResult(Type type, Vec3d hitVec, EnumFacing side, BlockPos pos)
	{
		this.field_72313_a = type;
		this.field_72307_f = hitVec;
		this.field_178784_b = side;
		this.blockPos = pos;
	}

	public RayTraceResult(Entity entity)
	{
		this(Type.ENTITY, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), null, BlockPos.field_177992_a);
		this.field_72308_g = entity;
	}

	public BlockPos func_178782_a() { return blockPos; }

	/** Slab test of the segment start..end against a box placed at pos; null when it misses. */
	public static RayTraceResult trace(BlockPos pos, AxisAlignedBB box, Vec3d start, Vec3d end)
	{
		if (box == null) return null;
		AxisAlignedBB moved = box.func_186670_a(pos);
		double[] min = { moved.field_72340_a, moved.field_72338_b, moved.field_72339_c }, max = { moved.field_72336_d, moved.field_72337_e, moved.field_72334_f };
		double[] from = { start.field_72450_a, start.field_72448_b, start.field_72449_c }, to = { end.field_72450_a, end.field_72448_b, end.field_72449_c };
		double tNear = 0.0D, tFar = 1.0D;
		int axis = -1;
		boolean fromMin = false;
		for (int i = 0; i < 3; i++)
		{
			double d = to[i] - from[i];
			if (Math.abs(d) < 1.0E-9D)
			{
				if (from[i] < min[i] || from[i] > max[i]) return null;
				continue;
			}
			double t1 = (min[i] - from[i]) / d, t2 = (max[i] - from[i]) / d;
			boolean minFirst = t1 <= t2;
			if (!minFirst) { double t = t1; t1 = t2; t2 = t; }
			if (t1 > tNear) { tNear = t1; axis = i; fromMin = minFirst; }
			tFar = Math.min(tFar, t2);
			if (tNear > tFar) return null;
		}
		// axis stays -1 when the segment starts inside or on the box, so this gives null where
		// Minecraft's Block.rayTrace, which intersects the segment with each face plane, reports
		// the face the segment leaves through.
		if (axis < 0) return null;
		EnumFacing[][] faces = { { EnumFacing.WEST, EnumFacing.EAST }, { EnumFacing.DOWN, EnumFacing.UP }, { EnumFacing.NORTH, EnumFacing.SOUTH } };
		Vec3d hit = new Vec3d(from[0] + (to[0] - from[0]) * tNear, from[1] + (to[1] - from[1]) * tNear, from[2] + (to[2] - from[2]) * tNear);
		return new RayTraceResult(hit, faces[axis][fromMin ? 0 : 1], pos);
	}

	public static enum Type
	{
		MISS, BLOCK, ENTITY;
	}
}
