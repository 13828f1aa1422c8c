// Stand-in for Minecraft's ModelRenderer: a part of a model and its pose; its boxes are not kept, since nothing is drawn.
package net.minecraft.client.model;

public class ModelRenderer
{
	public float field_78800_c, field_78797_d, field_78798_e;
	public float field_78795_f, field_78796_g, field_78808_h;

	/**
	 * Ignores its arguments; Minecraft's part adds itself to the model's box list.
	 */
	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {}

	/** Adds a box from (x, y, z) of the given size, textured from the part's texture offset. */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth) { return this; }

	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	public void func_78785_a(float scale) {}
}
