// Stand-in for Minecraft's Vec3i: only the members this mod calls.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i>
{
	private final int x, y, z;

	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }

	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof Vec3i)) return false;
		Vec3i vec = (Vec3i) other;
		return vec.x == x && vec.y == y && vec.z == z;
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public int compareTo(Vec3i other) { return y != other.y ? y - other.y : (z != other.z ? z - other.z : x - other.x); }

	@Override
	public String toString() { return "[x=" + x + ", y=" + y + ", z=" + z + "]"; }
}
