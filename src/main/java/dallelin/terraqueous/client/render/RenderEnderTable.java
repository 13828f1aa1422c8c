/*
 * Draws a floating book over each ender table with the vanilla ModelBook and a terraqueous
 * texture. Every part of the pose comes from tile fields blended with partialTicks: a sine bob, a
 * yaw that turns the short way toward a target, two page-flip values and how far the book is open.
 */
package dallelin.terraqueous.client.render;

import net.minecraft.client.model.ModelBook;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.common.tileentity.TileEntityEnderTable;

@SideOnly(Side.CLIENT)
public class RenderEnderTable extends TileEntitySpecialRenderer<TileEntityEnderTable>
{
	public static final ResourceLocation textureBook = new ResourceLocation("terraqueous", "textures/models/enderbook.png");
	public static final ModelBook modelBook = new ModelBook();

	@Override
	public void func_192841_a(TileEntityEnderTable tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float) x + 0.5F, (float) y + 0.75F, (float) z + 0.5F);
		float ticks = tile.field_145926_a + partialTicks;
		// The bob adds at most 0.01 either way to the fixed 0.1 lift, and one cycle takes about 63
		// ticks, since 2π / 0.1 ≈ 62.8.
		GlStateManager.func_179109_b(0.0F, 0.1F + MathHelper.func_76126_a(ticks * 0.1F) * 0.01F, 0.0F);
		float rotation;

		// The empty loop and the while below bring the angle difference into [-π, π), so the yaw
		// turns the short way; a difference of 1.5π becomes -0.5π.
		for (rotation = tile.field_145928_o - tile.field_145925_p; rotation >= (float) Math.PI; rotation -= ((float) Math.PI * 2F))
		{
			;
		}

		while (rotation < -(float) Math.PI)
		{
			rotation += ((float) Math.PI * 2F);
		}

		float yaw = tile.field_145925_p + rotation * partialTicks;
		GlStateManager.func_179114_b(-yaw * 180.0F / (float) Math.PI, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(80.0F, 0.0F, 0.0F, 1.0F);
		this.func_147499_a(textureBook);
		float flipRight = tile.field_145931_j + (tile.field_145933_i - tile.field_145931_j) * partialTicks + 0.25F;
		float flipLeft = tile.field_145931_j + (tile.field_145933_i - tile.field_145931_j) * partialTicks + 0.75F;
		// The fractional part is stretched by 1.6, shifted by -0.3 and clamped to [0, 1]: 0.5
		// gives 0.5, 0.1 gives 0, 0.9 gives 1, so each page rests near both ends of its cycle, and
		// the 0.25 and 0.75 offsets keep the pages half a cycle apart.
		flipRight = MathHelper.func_76131_a((flipRight - MathHelper.func_76140_b(flipRight)) * 1.6F - 0.3F, 0.0F, 1.0F);
		flipLeft = MathHelper.func_76131_a((flipLeft - MathHelper.func_76140_b(flipLeft)) * 1.6F - 0.3F, 0.0F, 1.0F);
		float spread = tile.field_145927_n + (tile.field_145930_m - tile.field_145927_n) * partialTicks;
		GlStateManager.func_179089_o();
		// No entity is passed; only the tick count, page values and spread drive the pose.
		modelBook.func_78088_a(null, ticks, flipRight, flipLeft, spread, 0.0F, 0.0625F);
		GlStateManager.func_179121_F();
	}
}
