// Stand-in for Minecraft's DefaultVertexFormats: only the formats this mod and the core replacement use.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats
{
	public static final VertexFormat field_181706_f = new VertexFormat("POSITION_COLOR");
	public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
	public static final VertexFormat field_176599_b = new VertexFormat("ITEM");
	public static final VertexFormat field_181704_d = new VertexFormat("PARTICLE_POSITION_TEX_COLOR_LMAP");
}
