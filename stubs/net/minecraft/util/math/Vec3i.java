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
		return vec.func_177958_n() == func_177958_n() && vec.func_177956_o() == func_177956_o() && vec.func_177952_p() == func_177952_p();
	}

	@Override
	public int hashCode() { return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n(); }

	@Override
	public int compareTo(Vec3i other) { return func_177956_o() != other.func_177956_o() ? func_177956_o() - other.func_177956_o() : (func_177952_p() != other.func_177952_p() ? func_177952_p() - other.func_177952_p() : func_177958_n() - other.func_177958_n()); }

	/**
	 * Gives [x=1, y=2, z=3]; the game's method prints the class name and braces, as in Vec3i{x=1,
	 * y=2, z=3}.
	 */
	@Override
	public String toString() { return "[x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "]"; }
}
