// Stand-in for Minecraft's RenderManager: the renderer of each entity class; drawing does nothing.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class RenderManager
{
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<Class<? extends Entity>, Render<? extends Entity>>();
	public TextureManager field_78724_e;

	/**
	 * The map starts empty here; Minecraft's constructor fills it with the game's own renderers.
	 */
	public RenderManager(TextureManager renderEngine) { this.field_78724_e = renderEngine; }

	/** The renderer of the class, else of its nearest superclass that has one. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass)
	{
		Render<? extends Entity> render = field_78729_o.get(entityClass);
		if (render == null && entityClass != Entity.class)
		{
			render = func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
			field_78729_o.put(entityClass, render);
		}
		return (Render<T>) render;
	}
}
