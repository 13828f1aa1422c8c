// Stand-in for Minecraft's Vec3d: only the members this mod calls.
package net.minecraft.util.math;

public class Vec3d
{
	public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D);
	public final double field_72450_a, field_72448_b, field_72449_c;

	/**
	 * Keeps -0.0 as given; Minecraft's constructor turns it into 0.0.
	 */
	public Vec3d(double x, double y, double z)
	{
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3d(Vec3i vec) { this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p()); }

	public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
	public Vec3d func_178787_e(Vec3d vec) { return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c); }
	public Vec3d func_178788_d(Vec3d vec) { return func_72441_c(-vec.field_72450_a, -vec.field_72448_b, -vec.field_72449_c); }
	public Vec3d func_186678_a(double factor) { return new Vec3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor); }
	public double func_72433_c() { return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c); }
	public double func_72438_d(Vec3d vec) { return func_178788_d(vec).func_72433_c(); }

	public Vec3d func_72432_b()
	{
		double length = func_72433_c();
		return length < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
	}

	public Vec3d func_178785_b(float angle)
	{
		// Exact double trigonometry in this stub; Minecraft takes float sine and cosine from
		// MathHelper's table, so results differ slightly.
		double cos = Math.cos(angle), sin = Math.sin(angle);
		return new Vec3d(field_72450_a * cos + field_72449_c * sin, field_72448_b, field_72449_c * cos - field_72450_a * sin);
	}

	@Override
	public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
