// Stand-in for Minecraft's BlockPos: only the members this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public BlockPos(double x, double y, double z) { super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }
	public BlockPos(Vec3i vec) { this(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p()); }

	/**
	 * Always builds a new position; Minecraft's add returns this when all three offsets are zero.
	 */
	public BlockPos func_177982_a(int dx, int dy, int dz) { return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz); }
	public BlockPos func_177963_a(double dx, double dy, double dz) { return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz); }
	public BlockPos func_177971_a(Vec3i vec) { return func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p()); }
	public BlockPos func_177967_a(EnumFacing facing, int n) { return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n); }
	public BlockPos func_177972_a(EnumFacing facing) { return func_177967_a(facing, 1); }
	public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
	public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
	public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }
	public BlockPos func_177979_c(int n) { return func_177982_a(0, -n, 0); }
	public BlockPos func_177978_c() { return func_177982_a(0, 0, -1); }
	public BlockPos func_177968_d() { return func_177982_a(0, 0, 1); }
	public BlockPos func_177976_e() { return func_177982_a(-1, 0, 0); }
	public BlockPos func_177974_f() { return func_177982_a(1, 0, 0); }
	public long func_177986_g() { return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26 | ((long) func_177952_p() & 0x3FFFFFFL); }
	public static BlockPos func_177969_a(long value) { return new BlockPos((int) (value << 0 >> 38), (int) (value << 26 >> 52), (int) (value << 38 >> 38)); }

	/** A position whose coordinates change in place (equality and hashing go through the getters). */
	public static class MutableBlockPos extends BlockPos
	{
		protected int x, y, z;

		public MutableBlockPos(BlockPos pos)
		{
			super(0, 0, 0);
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		@Override
		public int func_177958_n() { return x; }
		@Override
		public int func_177956_o() { return y; }
		@Override
		public int func_177952_p() { return z; }
		public void func_185336_p(int y) { this.y = y; }
	}

	/** A mutable position handed out for scans; the stand-in keeps no pool. */
	public static final class PooledMutableBlockPos extends MutableBlockPos
	{
		private PooledMutableBlockPos() { super(BlockPos.field_177992_a); }

		public static PooledMutableBlockPos func_185346_s() { return new PooledMutableBlockPos(); }

		public PooledMutableBlockPos func_181079_c(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		/**
		 * Does nothing in this stub; in Minecraft it puts the position back into a shared pool for
		 * reuse, so the caller must not use it afterwards.
		 */
		public void func_185344_t() {}
	}
}
