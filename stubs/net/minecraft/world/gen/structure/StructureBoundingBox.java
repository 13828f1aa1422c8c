// Stand-in for Minecraft's StructureBoundingBox: only the members this mod calls.
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;

public class StructureBoundingBox
{
	public int field_78897_a, field_78895_b, field_78896_c, field_78893_d, field_78894_e, field_78892_f;

	public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.field_78897_a = minX;
		this.field_78895_b = minY;
		this.field_78896_c = minZ;
		this.field_78893_d = maxX;
		this.field_78894_e = maxY;
		this.field_78892_f = maxZ;
	}

	/** The box of a piece sizeX x sizeY x sizeZ placed at x, y, z facing the given way, offset by the given amounts. */
	public static StructureBoundingBox func_175897_a(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing)
	{
		switch (facing)
		{
			case NORTH: return new StructureBoundingBox(x + offsetX, y + offsetY, z - sizeZ + 1 + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + offsetZ);
			case SOUTH: return new StructureBoundingBox(x + offsetX, y + offsetY, z + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + sizeZ - 1 + offsetZ);
			case WEST: return new StructureBoundingBox(x - sizeZ + 1 + offsetZ, y + offsetY, z + offsetX, x + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
			// UP and DOWN also fall to this case; in Minecraft's version they get an unturned box,
			// offset on their own axes.
			default: return new StructureBoundingBox(x + offsetZ, y + offsetY, z + offsetX, x + sizeZ - 1 + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
		}
	}

	public boolean func_78884_a(StructureBoundingBox other)
	{
		return field_78893_d >= other.field_78897_a && field_78897_a <= other.field_78893_d && field_78892_f >= other.field_78896_c && field_78896_c <= other.field_78892_f && field_78894_e >= other.field_78895_b && field_78895_b <= other.field_78894_e;
	}

	public boolean func_175898_b(Vec3i vec)
	{
		return vec.func_177958_n() >= field_78897_a && vec.func_177958_n() <= field_78893_d && vec.func_177952_p() >= field_78896_c && vec.func_177952_p() <= field_78892_f && vec.func_177956_o() >= field_78895_b && vec.func_177956_o() <= field_78894_e;
	}

	public void func_78886_a(int x, int y, int z)
	{
		field_78897_a += x; field_78895_b += y; field_78896_c += z;
		field_78893_d += x; field_78894_e += y; field_78892_f += z;
	}
}
