/*
 * Simulates a blue drop that hangs briefly, then falls under gravity, and ends when it lands or
 * sinks below a liquid or solid surface. The constructor zeroes motion and records the drop's
 * starting layer. Each update applies gravity, damps motion hard for the first 40 ticks, moves the
 * drop, and then runs the lifetime, ground and surface checks in turn.
 */
package dallelin.terraqueous.client.fx;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class FXWaterDrop extends Particle
{
	private boolean noClip;
	private int bobTimer;
	private int startY;

	public FXWaterDrop(World world, double posX, double posY, double posZ)
	{
		super(world, posX, posY, posZ, 0D, 0D, 0D);
		this.field_187131_k = 0D;
		this.field_187130_j = 0D;
		this.field_187129_i = 0D;
		this.field_70552_h = this.field_70553_i = 0F;
		this.field_70551_j = 1F;
		this.field_82339_as = 0.9F;
		this.func_70536_a(0x71);
		this.func_187115_a(0.01F, 0.01F);
		this.field_70545_g = 0.06F;
		this.bobTimer = 40;
		// Lifetime is 64 over a random value from 0.2 up to 1, which gives from just above 64 up
		// to 320 ticks.
		this.field_70547_e = (int)(64D / (Math.random() * 0.8D + 0.2D));
		this.field_187131_k = 0D;
		this.field_187130_j = 0D;
		this.field_187129_i = 0D;
		// Truncated start layer. The surface check stays off until the drop's truncated height
		// differs from it, so the block the drop starts in cannot end it at once.
		this.startY = (int)posY;
		this.noClip = true;
	}

	@Override
	public void func_189213_a()
	{
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		this.field_70552_h = 0.2F;
		this.field_70553_i = 0.3F;
		this.field_70551_j = 1.0F;
		this.field_187130_j -= this.field_70545_g;

		// While the timer runs, motion is cut to 2 percent each tick, so the drop hangs almost
		// still before it falls.
		if (this.bobTimer-- > 0)
		{
			this.field_187129_i *= 0.02D;
			this.field_187130_j *= 0.02D;
			this.field_187131_k *= 0.02D;
			this.func_70536_a(0x71);
		}
		else
		{
			this.func_70536_a(0x70);
		}

		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		this.field_187129_i *= 0.9800000190734863D;
		this.field_187130_j *= 0.9800000190734863D;
		this.field_187131_k *= 0.9800000190734863D;

		if (this.field_70547_e-- <= 0)
		{
			this.func_187112_i();
		}

		// Touching the ground ends the drop and spawns a splash at its position.
		if (this.field_187132_l)
		{
			this.func_187112_i();
			this.field_187122_b.func_175688_a(EnumParticleTypes.WATER_SPLASH, this.field_187126_f, this.field_187127_g, this.field_187128_h, 0D, 0D, 0D, new int[0]);
			this.field_187129_i *= 0.699999988079071D;
			this.field_187131_k *= 0.699999988079071D;
		}

		if (!this.noClip)
		{
			IBlockState state = field_187122_b.func_180495_p(new BlockPos(this.field_187126_f, this.field_187127_g, this.field_187128_h));
			Material material = state.func_185904_a();

			if (material.func_76224_d() || material.func_76220_a())
			{
				double liquidLevel = 0D;

				// Expire once the drop falls below the block or liquid surface
				if (state.func_177230_c() instanceof BlockLiquid) liquidLevel = BlockLiquid.func_149801_b(state.func_177229_b(BlockLiquid.field_176367_b));
				// The surface is the top of the block, lowered by the liquid's height fraction.
				// For a solid block it stays at the top, so any drop inside one expires at once.
				double surfaceY = MathHelper.func_76128_c(this.field_187127_g) + 1 - liquidLevel;
				if (this.field_187127_g < surfaceY) this.func_187112_i();
			}
		}

		if (this.noClip && (int)this.field_187127_g != this.startY) this.noClip = false;
	}
}
