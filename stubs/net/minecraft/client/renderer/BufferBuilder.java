// Stand-in for Minecraft's BufferBuilder: takes vertices and keeps none, since nothing is drawn; it only checks begin and finish pair up.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder
{
	private boolean isDrawing;

	public void func_181668_a(int glMode, VertexFormat format)
	{
		if (isDrawing) throw new IllegalStateException("Already building!");
		isDrawing = true;
	}

	public void func_178977_d()
	{
		if (!isDrawing) throw new IllegalStateException("Not building!");
		isDrawing = false;
	}

	public BufferBuilder func_181662_b(double x, double y, double z) { return this; }

	public BufferBuilder func_187315_a(double u, double v) { return this; }

	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) { return this; }

	public BufferBuilder func_187314_a(int skyLight, int blockLight) { return this; }

	/**
	 * Counts nothing; Minecraft's endVertex advances the vertex count and grows the buffer.
	 */
	public void func_181675_d() {}
}
