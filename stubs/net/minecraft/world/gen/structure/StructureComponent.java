// Stand-in for Minecraft's StructureComponent: a piece placed in the world in its own turned coordinates.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class StructureComponent
{
	protected StructureBoundingBox field_74887_e;
	private EnumFacing coordBaseMode;
	protected int field_74886_g;

	public StructureComponent() {}

	protected StructureComponent(int type) { this.field_74886_g = type; }

	public abstract boolean func_74875_a(World world, Random random, StructureBoundingBox box);

	public StructureBoundingBox func_74874_b() { return field_74887_e; }

	public EnumFacing func_186165_e() { return coordBaseMode; }

	/**
	 * Only the facing is kept; Minecraft's piece also sets a mirror and a rotation from it.
	 */
	public void func_186164_a(EnumFacing facing) { this.coordBaseMode = facing; }

	public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box)
	{
		for (StructureComponent piece : pieces) if (piece.func_74874_b() != null && piece.func_74874_b().func_78884_a(box)) return piece;
		return null;
	}

	protected int func_74865_a(int x, int z)
	{
		if (coordBaseMode == null) return x;
		switch (coordBaseMode)
		{
			case NORTH: case SOUTH: return field_74887_e.field_78897_a + x;
			case WEST: return field_74887_e.field_78893_d - z;
			default: return field_74887_e.field_78897_a + z;
		}
	}

	protected int func_74862_a(int y) { return coordBaseMode == null ? y : y + field_74887_e.field_78895_b; }

	protected int func_74873_b(int x, int z)
	{
		if (coordBaseMode == null) return z;
		switch (coordBaseMode)
		{
			case NORTH: return field_74887_e.field_78892_f - z;
			case SOUTH: return field_74887_e.field_78896_c + z;
			default: return field_74887_e.field_78896_c + x;
		}
	}

	/** Sets a block at piece coordinates x, y, z, if it falls inside box. */
	protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box)
	{
		BlockPos pos = new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
		// The state is placed unturned; Minecraft's piece mirrors and rotates it first, so stairs
		// and other facing blocks point differently there.
		if (box.func_175898_b(pos)) world.func_180501_a(pos, state, 2);
	}

	protected IBlockState func_175807_a(World world, int x, int y, int z, StructureBoundingBox box)
	{
		BlockPos pos = new BlockPos(func_74865_a(x, z), func_74862_a(y), func_74873_b(x, z));
		return box.func_175898_b(pos) ? world.func_180495_p(pos) : net.minecraft.init.Blocks.field_150350_a.func_176223_P();
	}

	/** Fills the piece-coordinate box with the edge state on its border and the inside state within. */
	protected void func_175804_a(World world, StructureBoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, IBlockState edge, IBlockState inside, boolean existingOnly)
	{
		for (int y = minY; y <= maxY; y++)
			for (int x = minX; x <= maxX; x++)
				for (int z = minZ; z <= maxZ; z++)
				{
					if (existingOnly && func_175807_a(world, x, y, z, box).func_185904_a() == net.minecraft.block.material.Material.field_151579_a) continue;
					boolean border = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
					func_175811_a(world, border ? edge : inside, x, y, z, box);
				}
	}
}
