/*
 * Supplies the client renderer for coconut entities through one shared factory, INSTANCE, which
 * RenderRegistry registers for EntityCoconut. Each createRenderFor call builds a new
 * CoconutRenderer bound to the given RenderManager. That renderer draws a ModelCoconut using the
 * model's coconut texture, with the render coordinates and the entity's size applied first.
 */
package dallelin.terraqueous.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.client.model.ModelCoconut;
import dallelin.terraqueous.common.entity.EntityCoconut;

@SideOnly(Side.CLIENT)
public class RenderCoconut implements IRenderFactory<EntityCoconut>
{
	public static RenderCoconut INSTANCE = new RenderCoconut();

	@Override
	public Render<? super EntityCoconut> createRenderFor(RenderManager manager)
	{
		return new CoconutRenderer(manager);
	}

	public static class CoconutRenderer extends Render<EntityCoconut>
	{
		/**
		 * Each renderer owns one model, whose coconut field is both the texture bound before
		 * drawing and the location this renderer reports.
		 */
		private ModelCoconut modelCoconut = new ModelCoconut();

		public CoconutRenderer(RenderManager manager)
		{
			super(manager);
		}

		@Override
		public void func_76986_a(EntityCoconut entity, double x, double y, double z, float entityYaw, float partialTicks)
		{
			this.func_110776_a(modelCoconut.coconut);
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y, z);
			// entity.size is passed for all three axes, so the three axes always get the same
			// factor.
			GlStateManager.func_179152_a(entity.size, entity.size, entity.size);
			// The four middle arguments are fixed at zero and the last is 1/16 (0.0625), so only
			// the entity and its field_70177_z value change from call to call.
			modelCoconut.func_78088_a(entity, entity.field_70177_z, 0, 0, 0, 0, 1.0F / 16.0F);
			GlStateManager.func_179121_F();
		}

		@Override
		protected ResourceLocation func_110775_a(EntityCoconut entity)
		{
			return modelCoconut.coconut;
		}
	}
}
