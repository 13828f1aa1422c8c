// Stand-in for Minecraft's ModelBase: an entity model made of boxes; drawing does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	/** Draws the model (entity, limb swing, limb swing amount, age, head yaw, head pitch, scale). */
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {}
}
