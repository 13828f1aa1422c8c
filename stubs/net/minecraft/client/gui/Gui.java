// Stand-in for Minecraft's Gui: the drawing helpers; they draw through the tessellator, which draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

public class Gui
{
	protected float field_73735_i;

	/** Fills the rectangle with an ARGB colour. */
	public static void func_73734_a(int left, int top, int right, int bottom, int color)
	{
		if (left < right) { int swap = left; left = right; right = swap; }
		if (top < bottom) { int swap = top; top = bottom; bottom = swap; }
		float alpha = (color >> 24 & 255) / 255.0F, red = (color >> 16 & 255) / 255.0F, green = (color >> 8 & 255) / 255.0F, blue = (color & 255) / 255.0F;
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		GlStateManager.func_179147_l();
		GlStateManager.func_179090_x();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181706_f);
		buffer.func_181662_b(left, bottom, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(right, bottom, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(right, top, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(left, top, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179084_k();
	}

	/** Draws a width x height part of the bound 256 x 256 texture, from (u, v), at (x, y). */
	public void func_73729_b(int x, int y, int u, int v, int width, int height)
	{
		float f = 0.00390625F;
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
		buffer.func_181662_b(x, y + height, field_73735_i).func_187315_a(u * f, (v + height) * f).func_181675_d();
		buffer.func_181662_b(x + width, y + height, field_73735_i).func_187315_a((u + width) * f, (v + height) * f).func_181675_d();
		buffer.func_181662_b(x + width, y, field_73735_i).func_187315_a((u + width) * f, v * f).func_181675_d();
		buffer.func_181662_b(x, y, field_73735_i).func_187315_a(u * f, v * f).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}

	/** Draws the text with a shadow, centred on x. */
	public void func_73732_a(FontRenderer font, String text, int x, int y, int color)
	{
		font.func_175063_a(text, x - font.func_78256_a(text) / 2, y, color);
	}
}
