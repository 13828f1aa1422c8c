// Stand-in for Minecraft's Render: draws one kind of entity (the stand-in draws nothing).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>
{
	protected final RenderManager field_76990_c;

	protected Render(RenderManager renderManager) { this.field_76990_c = renderManager; }

	/**
	 * Draws no name tag, unlike Minecraft's doRender, which renders the entity's name when shown.
	 */
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {}

	protected abstract ResourceLocation func_110775_a(T entity);

	/** Binds the entity's texture; false when it has none. */
	protected boolean func_180548_c(T entity)
	{
		ResourceLocation location = func_110775_a(entity);
		if (location == null) return false;
		func_110776_a(location);
		return true;
	}

	public void func_110776_a(ResourceLocation location) { field_76990_c.field_78724_e.func_110577_a(location); }
}
