/*
 * Builds one ModelRenderer from three overlapping boxes on a 32 by 32 texture and draws it turned
 * about a single axis by a yaw given in degrees.
 */
package dallelin.terraqueous.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A coconut eight pixels across, rounded by three crossed boxes, resting on its lowest point. The
 * caller scales it to the coconut's size and passes the yaw it turns by.
 */
@SideOnly(Side.CLIENT)
public class ModelCoconut extends ModelBase
{
	public ResourceLocation coconut = new ResourceLocation("terraqueous", "textures/models/coconut.png");
	private final ModelRenderer shell;

	public ModelCoconut()
	{
		this.field_78090_t = 32;
		this.field_78089_u = 32;
		this.shell = new ModelRenderer(this, 0, 0);
		// Each box is 8 along one axis and 6 along the other two, so together they fill a 6 by 6
		// by 6 core with a one-pixel bulge on every face. The y range of 0 to 8 starts at the
		// renderer's origin.
		this.shell.func_78789_a(-4.0F, 1.0F, -3.0F, 8, 6, 6);
		this.shell.func_78789_a(-3.0F, 0.0F, -3.0F, 6, 8, 6);
		this.shell.func_78789_a(-3.0F, 1.0F, -4.0F, 6, 6, 8);
		this.shell.func_78793_a(0.0F, 0.0F, 0.0F);
	}

	/**
	 * Only the yaw (degrees) and the scale are used; the other values of the call are ignored.
	 */
	@Override
	public void func_78088_a(Entity entity, float yaw, float unused1, float unused2, float unused3, float unused4, float scale)
	{
		// The yaw is converted to radians before drawing: 90 gives about 1.571 in field_78796_g,
		// which is set before func_78785_a draws at the given scale.
		this.shell.field_78796_g = yaw * (float) Math.PI / 180.0F;
		this.shell.func_78785_a(scale);
	}
}
