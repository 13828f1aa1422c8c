// Stand-in for Minecraft's TileEntityEnchantmentTable: only the members this mod calls; the book opens toward a player within 3 blocks and turns its pages.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.MathHelper;

public class TileEntityEnchantmentTable extends TileEntity implements ITickable
{
	private static final Random rand = new Random();
	public int field_145926_a;
	public float field_145933_i;
	public float field_145931_j;
	public float field_145932_k;
	public float field_145929_l;
	public float field_145930_m;
	public float field_145927_n;
	public float field_145928_o;
	public float field_145925_p;
	public float field_145924_q;

	@Override
	public void func_73660_a()
	{
		field_145927_n = field_145930_m;
		field_145925_p = field_145928_o;
		double x = field_174879_c.func_177958_n() + 0.5D, y = field_174879_c.func_177956_o() + 0.5D, z = field_174879_c.func_177952_p() + 0.5D;
		EntityPlayer player = null;
		// The last player within 3 blocks in the entity list is taken, where the game takes the
		// closest one.
		for (Entity entity : field_145850_b.field_72996_f)
			if (entity instanceof EntityPlayer && entity.func_70092_e(x, y, z) <= 9.0D) player = (EntityPlayer) entity;

		if (player != null)
		{
			field_145924_q = (float) Math.atan2(player.field_70161_v - z, player.field_70165_t - x);
			field_145930_m += 0.1F;
			if (field_145930_m < 0.5F || rand.nextInt(40) == 0)
			{
				float flip = field_145932_k;
				do field_145932_k += rand.nextInt(4) - rand.nextInt(4);
				while (flip == field_145932_k);
			}
		}
		else
		{
			field_145924_q += 0.02F;
			field_145930_m -= 0.1F;
		}

		// Turns the book the short way round toward its target.
		while (field_145928_o >= (float) Math.PI) field_145928_o -= (float) Math.PI * 2F;
		while (field_145928_o < -(float) Math.PI) field_145928_o += (float) Math.PI * 2F;
		while (field_145924_q >= (float) Math.PI) field_145924_q -= (float) Math.PI * 2F;
		while (field_145924_q < -(float) Math.PI) field_145924_q += (float) Math.PI * 2F;
		float turn = field_145924_q - field_145928_o;
		while (turn >= (float) Math.PI) turn -= (float) Math.PI * 2F;
		while (turn < -(float) Math.PI) turn += (float) Math.PI * 2F;
		field_145928_o += turn * 0.4F;

		field_145930_m = MathHelper.func_76131_a(field_145930_m, 0.0F, 1.0F);
		++field_145926_a;
		field_145931_j = field_145933_i;
		float flipSpeed = MathHelper.func_76131_a((field_145932_k - field_145933_i) * 0.4F, -0.2F, 0.2F);
		field_145929_l += (flipSpeed - field_145929_l) * 0.9F;
		field_145933_i += field_145929_l;
	}
}
