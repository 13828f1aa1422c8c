/*
 * Draws a jagged, flickering bolt between two points as a short-lived particle. The constructor
 * stores the end relative to the start and builds a zigzag list of points. Each update rebuilds
 * that list with fresh jitter until the particle's age reaches its random lifetime. Each render
 * draws two ribbons along the points, with random widths and blending, and they fade as the
 * particle ages.
 */
package dallelin.terraqueous.client.fx;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class FXBolt extends Particle
{
	private static final ResourceLocation boltTexture = new ResourceLocation("textures/entity/guardian_beam.png");
	private static final ResourceLocation particleTextures = new ResourceLocation("textures/particle/particles.png");
	/**
	 * Segment points are relative to the particle's start position, so the path always begins at
	 * the origin.
	 */
	private static final Vec3d vStart = new Vec3d(0, 0, 0);
	private Vec3d vEnd;
	private ArrayList<Vec3d> segments = new ArrayList<Vec3d>();
	/**
	 * Distance times 3.14. Its whole part sets how many points the path gets, and it also divides
	 * the texture U coordinate.
	 */
	public float length = 1;

	public FXBolt(World world, Vec3d start, Vec3d end, int color)
	{
		super(world, start.field_72450_a, start.field_72448_b, start.field_72449_c);
		// Unpacks a 0xRRGGBB colour into red, green and blue in the range 0 to 1; for example,
		// 0xFF8000 gives 1, about 0.5 and 0.
		this.field_70552_h = ((color >> 16) & 255) / 255F;
		this.field_70553_i = ((color >> 8) & 255) / 255F;
		this.field_70551_j = ((color) & 255) / 255F;
		// Lifetime is 4 divided by a random value from 0.1 up to 1, truncated, which gives between
		// 4 and 40 ticks.
		this.field_70547_e = (int)(4F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));

		this.vEnd = end.func_178788_d(start);
		// Example: a distance of 2 gives 6.28, so the path gets six points.
		this.length = (float)(vEnd.func_72433_c() * 3.14);

		this.buildList();
	}

	private void buildList()
	{
		segments.clear();
		int count = (int)length;
		segments.add(vStart);
		// Adds count minus two jittered points, each a count-th further along the path, then the
		// end point. When count is 2 or less, only the start and end remain.
		for (int i = 1; i < count - 1; i++)
		{
			// Each axis gets noise from the difference of two random doubles times 0.2, which
			// stays within plus or minus 0.2.
			double x = vEnd.field_72450_a/count*i + (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * 0.2F;
			double y = vEnd.field_72448_b/count*i + (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * 0.2F;
			double z = vEnd.field_72449_c/count*i + (field_187136_p.nextDouble() - field_187136_p.nextDouble()) * 0.2F;
			segments.add(new Vec3d(x, y, z));
		}
		segments.add(vEnd);
	}

	@Override
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;

		// Age is compared before it is incremented, so the bolt expires on the update where its
		// age has reached its lifetime.
		if (this.field_70546_d++ >= this.field_70547_e)
		{
			this.func_187112_i();
		}

		// Rebuilding every tick gives fresh jitter, which makes the bolt flicker in place.
		this.buildList();
	}

	@Override
	public void func_180434_a(BufferBuilder renderer, Entity entity, float partialTicks, float cosYaw, float cosPitch, float sinYaw, float sinPitch, float rotationXZ)
	{
		// Flushes what the shared buffer has collected so far, so the state changes below only
		// affect this bolt.
		Tessellator.func_178181_a().func_78381_a();

		GlStateManager.func_179094_E();

		// The interpolated position minus the camera's interpolated offset places the relative
		// segment points in view space.
		double ePX = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks - Particle.field_70556_an;
		double ePY = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks - Particle.field_70554_ao;
		double ePZ = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks - Particle.field_70555_ap;

		GlStateManager.func_179137_b(ePX, ePY, ePZ);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(FXBolt.boltTexture);

		// Depth writes are turned off and culling is disabled so the ribbons blend over each other
		// and show from both sides; all of this is undone after the loop.
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179147_l();
		GlStateManager.func_179129_p();
		// Alpha fades as 1 over age: it is 1 at ages 0 and 1, and 0.25 at age 4.
		float alpha = 1F / Math.max(1, this.field_70546_d);
		// Each pass picks at random between two blend functions, which adds flicker.
		GlStateManager.func_179112_b(770, field_187136_p.nextBoolean() ? 1 : 769);
		// Two passes draw two overlapping ribbons, each with its own random widths.
		for (int loop = 0; loop < 2; loop++)
		{
			renderer.func_181668_a(5, DefaultVertexFormats.field_181704_d);

			for (int index = 0; index < segments.size(); index++)
			{
				float texU = index / this.length;
				Vec3d segment = segments.get(index);
				// Differences to the neighbouring points, zero at the ends, are summed and
				// normalised. The result is turned by a random yaw and scaled by 0.15 to set each
				// point's half-width.
				Vec3d point1 = (index == 0 ? segment : segments.get(index - 1)).func_178788_d(segment);
				Vec3d point2 = segment.func_178788_d(index == segments.size() - 1 ? segment : segments.get(index + 1));
				Vec3d offset = point1.func_178787_e(point2).func_72432_b().func_178785_b(field_187136_p.nextInt(45));
				Vec3d vec = new Vec3d(offset.field_72450_a * 0.15F, offset.field_72448_b * 0.15F, offset.field_72449_c * 0.15F);

				// Each point gets two vertices, one on either side, with V of 1 and 0, so the
				// strip spans the texture across its width.
				renderer.func_181662_b(segment.field_72450_a + vec.field_72450_a, segment.field_72448_b + vec.field_72448_b, segment.field_72449_c + vec.field_72449_c).func_187315_a(texU, 1).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_187314_a(0, 0x7F).func_181675_d();
				renderer.func_181662_b(segment.field_72450_a - vec.field_72450_a, segment.field_72448_b - vec.field_72448_b, segment.field_72449_c - vec.field_72449_c).func_187315_a(texU, 0).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_187314_a(0, 0x7F).func_181675_d();
			}

			Tessellator.func_178181_a().func_78381_a();
			GlStateManager.func_179112_b(770, field_187136_p.nextBoolean() ? 1 : 769);
		}

		// Restores colour, culling, the usual blend function, blending and depth writes before the
		// matrix is popped.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179089_o();
		GlStateManager.func_179112_b(770, 771);
		GlStateManager.func_179084_k();

		GlStateManager.func_179132_a(true);

		GlStateManager.func_179121_F();
		// Rebinds the particle sheet and begins a new buffer, because the caller goes on drawing
		// particles into it after this returns.
		Minecraft.func_71410_x().field_71446_o.func_110577_a(FXBolt.particleTextures);
		renderer.func_181668_a(7, DefaultVertexFormats.field_181704_d);
	}
}
