// Stand-in for Minecraft's Particle: position, motion, colour and age of a particle; drawing does nothing.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Particle
{
	public static double field_70556_an;
	public static double field_70554_ao;
	public static double field_70555_ap;

	protected World field_187122_b;
	protected double field_187123_c, field_187124_d, field_187125_e;
	protected double field_187126_f, field_187127_g, field_187128_h;
	protected double field_187129_i, field_187130_j, field_187131_k;
	protected boolean field_187132_l;
	protected Random field_187136_p = new Random();
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70545_g;
	protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F;
	protected float field_82339_as = 1.0F;
	protected boolean field_187133_m;
	private float width = 0.6F, height = 1.8F;
	private int textureIndex;

	protected Particle(World world, double x, double y, double z)
	{
		this.field_187122_b = world;
		this.field_187123_c = this.field_187126_f = x;
		this.field_187124_d = this.field_187127_g = y;
		this.field_187125_e = this.field_187128_h = z;
		this.field_70547_e = (int) (4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	/** Starts with the given speed plus a little random drift, as the game's particles do. */
	public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
	{
		this(world, x, y, z);
		this.field_187129_i = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.field_187130_j = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
		// Minecraft then rescales the speed by a random factor and adds 0.1 upward; this stub
		// keeps the drifted speeds as they are.
		this.field_187131_k = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
	}

	/** One tick: falls by its gravity, moves, slows down, and expires when too old. */
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if (this.field_70546_d++ >= this.field_70547_e) this.func_187112_i();
		this.field_187130_j -= 0.04D * (double) this.field_70545_g;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.98D;
		this.field_187130_j *= 0.98D;
		// No ground friction here; Minecraft also multiplies the horizontal speeds by 0.7 while on
		// the ground.
		this.field_187131_k *= 0.98D;
	}

	public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {}

	public void func_187112_i() { this.field_187133_m = true; }

	public void func_70536_a(int index) { this.textureIndex = index; }

	protected void func_187115_a(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	/** Moves by the offset; a fall stops on top of a solid block, which sets onGround. */
	public void func_187110_a(double x, double y, double z)
	{
		// Only falls are stopped, unlike Minecraft, which collides the particle's box on every
		// axis.
		double wantedY = y;
		if (y < 0.0D)
		{
			BlockPos below = new BlockPos(this.field_187126_f, this.field_187127_g + y, this.field_187128_h);
			if (this.field_187122_b.func_180495_p(below).func_185904_a().func_76220_a()) y = Math.min(0.0D, Math.max(y, below.func_177956_o() + 1.0D - this.field_187127_g));
		}
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
		this.field_187132_l = wantedY != y && wantedY < 0.0D;
		if (wantedY != y) this.field_187130_j = 0.0D;
	}
}
