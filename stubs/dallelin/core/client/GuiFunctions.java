// Replaces part of the maker's core library: GUI drawing helpers; they draw through the tessellator, which draws nothing here.
package dallelin.core.client;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;

/** Textures are taken from the bound texture, 256 x 256 unless a size is given. Each enter call pairs with its exit call. */
public class GuiFunctions
{
	private static final int GL_QUADS = 7;
	private static final int GL_SRC_ALPHA = 770;
	private static final int GL_ONE_MINUS_SRC_ALPHA = 771;
	private static final int GL_SMOOTH = 7425;
	private static final int GL_FLAT = 7424;

	public static void enterDrawTextureState()
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.func_179140_f();
	}

	public static void exitDrawTextureState() { GlStateManager.func_179121_F(); }

	public static void enterDrawTextureStateWithBlend()
	{
		enterDrawTextureState();
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
	}

	public static void exitDrawTextureStateWithBlend()
	{
		GlStateManager.func_179084_k();
		exitDrawTextureState();
	}

	public static void enterRenderItemState()
	{
		GlStateManager.func_179094_E();
		RenderHelper.func_74520_c();
		GlStateManager.func_179091_B();
		GlStateManager.func_179126_j();
	}

	public static void exitRenderItemState()
	{
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
		GlStateManager.func_179121_F();
	}

	/** Draws the width x height part of the texture at (u, v) at (x, y). */
	public static void drawTexture(int x, int y, int u, int v, int width, int height, float zLevel)
	{
		quad(x, y, width, height, u / 256.0D, v / 256.0D, (u + width) / 256.0D, (v + height) / 256.0D, zLevel);
	}

	/**
	 * Draws the width x height part of the texture at (u, v), scaled, at (x, y). textureSize gives the texture's size:
	 * none for 256 x 256, one value for a square, two for width and height.
	 */
	public static void drawTextureScaled(double x, double y, int u, int v, int width, int height, double scale, float zLevel, int... textureSize)
	{
		double texWidth = textureSize.length > 0 ? textureSize[0] : 256;
		double texHeight = textureSize.length > 1 ? textureSize[1] : texWidth;
		quad(x, y, width * scale, height * scale, u / texWidth, v / texHeight, (u + width) / texWidth, (v + height) / texHeight, zLevel);
	}

	/** Like drawTexture, flipped left to right. */
	public static void drawTextureMirrored(int x, int y, int u, int v, int width, int height, float zLevel)
	{
		quad(x, y, width, height, (u + width) / 256.0D, v / 256.0D, u / 256.0D, (v + height) / 256.0D, zLevel);
	}

	/** Like drawTexture, flipped top to bottom. */
	public static void drawTextureInverted(int x, int y, int u, int v, int width, int height, float zLevel)
	{
		quad(x, y, width, height, u / 256.0D, (v + height) / 256.0D, (u + width) / 256.0D, v / 256.0D, zLevel);
	}

	/** Fills the rectangle with colours (ARGB) blended between its corners: top right, top left, bottom left, bottom right. */
	public static void drawGradientRect(int left, int top, int right, int bottom, float zLevel, int topRight, int topLeft, int bottomLeft, int bottomRight)
	{
		GlStateManager.func_179090_x();
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179103_j(GL_SMOOTH);
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181706_f);
		vertex(buffer, right, top, zLevel, topRight);
		vertex(buffer, left, top, zLevel, topLeft);
		vertex(buffer, left, bottom, zLevel, bottomLeft);
		vertex(buffer, right, bottom, zLevel, bottomRight);
		Tessellator.func_178181_a().func_78381_a();
		GlStateManager.func_179103_j(GL_FLAT);
		GlStateManager.func_179084_k();
		GlStateManager.func_179098_w();
	}

	private static void vertex(BufferBuilder buffer, double x, double y, float z, int color)
	{
		buffer.func_181662_b(x, y, z).func_181666_a((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F).func_181675_d();
	}

	private static void quad(double x, double y, double width, double height, double u0, double v0, double u1, double v1, float z)
	{
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		buffer.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181707_g);
		buffer.func_181662_b(x, y + height, z).func_187315_a(u0, v1).func_181675_d();
		buffer.func_181662_b(x + width, y + height, z).func_187315_a(u1, v1).func_181675_d();
		buffer.func_181662_b(x + width, y, z).func_187315_a(u1, v0).func_181675_d();
		buffer.func_181662_b(x, y, z).func_187315_a(u0, v0).func_181675_d();
		Tessellator.func_178181_a().func_78381_a();
	}
}
