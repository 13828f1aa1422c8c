/*
 * Supplies one PaintingRenderer per RenderManager through the shared INSTANCE factory. For each
 * painting, the renderer moves to the entity, turns by its yaw, selects the entity's own sheet and
 * scales down to texture pixels. It then draws the art block by block. Each 16-pixel cell gets a
 * front quad cut from the art's rectangle on the sheet and a back quad taken from one fixed patch.
 */
package dallelin.terraqueous.client.render;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.common.entity.EntityPaintingBase;

/**
 * Draws both kinds of painting: the piece of art cut from the painting's own texture sheet (256
 * pixels square, 16 pixels to a block) on the front, and the sheet's back pattern behind it.
 */
@SideOnly(Side.CLIENT)
public class RenderPaintings implements IRenderFactory<EntityPaintingBase>
{
	/**
	 * One shared factory is enough, since it holds no state and makes a new renderer for each
	 * manager it is given.
	 */
	public static final RenderPaintings INSTANCE = new RenderPaintings();

	@Override
	public Render<? super EntityPaintingBase> createRenderFor(RenderManager manager)
	{
		return new PaintingRenderer(manager);
	}

	public static class PaintingRenderer extends Render<EntityPaintingBase>
	{
		/** The back pattern: a 16 pixel square at this corner of every sheet. */
		private static final float BACK_U = 192.0F / 256.0F, BACK_V = 0.0F;

		public PaintingRenderer(RenderManager manager)
		{
			super(manager);
		}

		@Override
		public void func_76986_a(EntityPaintingBase entity, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y, z);
			GlStateManager.func_179114_b(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
			// Every push and enable made here is undone, in reverse order, after renderArt
			// returns.
			GlStateManager.func_179091_B();
			this.func_180548_c(entity);
			// Sixteen texture pixels to a block.
			GlStateManager.func_179152_a(0.0625F, 0.0625F, 0.0625F);
			this.renderArt(entity.art);
			GlStateManager.func_179101_C();
			GlStateManager.func_179121_F();
		}

		/**
		 * One front and one back quad per block of the art, centred on the entity. Texture rows run
		 * down while the quads are built upward, so the art's bottom row is drawn first.
		 */
		private void renderArt(EntityPaintingBase.EnumArt art)
		{
			// After the 1/16 scale, art sizes in texture pixels are also the quad units, so a 32
			// by 16 art spans x from -16 to 16 and y from -8 to 8.
			float left = -art.sizeX / 2.0F;
			float bottom = -art.sizeY / 2.0F;
			BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();

			// Cells are counted in whole 16-pixel steps, so 32 wide by 16 high gives 2 columns and
			// 1 row.
			for (int column = 0; column < art.sizeX / 16; column++)
			{
				for (int row = 0; row < art.sizeY / 16; row++)
				{
					float x0 = left + column * 16, x1 = x0 + 16;
					float y0 = bottom + row * 16, y1 = y0 + 16;
					// The art's u grows from right to left when seen from the front.
					float u0 = (art.offsetX + art.sizeX - column * 16) / 256.0F, u1 = (art.offsetX + art.sizeX - (column + 1) * 16) / 256.0F;
					// With offsetY 0 and sizeY 32, row 0, the lower cell, takes v from 32/256 down
					// to 16/256, which is the lower half of the art.
					float v0 = (art.offsetY + art.sizeY - row * 16) / 256.0F, v1 = (art.offsetY + art.sizeY - (row + 1) * 16) / 256.0F;

					// Mode 7 builds quads with position and texture only, and each cell is begun
					// and drawn as its own batch.
					buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
					// Front, half a pixel out from the wall.
					buffer.func_181662_b(x1, y0, -0.5D).func_187315_a(u1, v0).func_181675_d();
					buffer.func_181662_b(x0, y0, -0.5D).func_187315_a(u0, v0).func_181675_d();
					buffer.func_181662_b(x0, y1, -0.5D).func_187315_a(u0, v1).func_181675_d();
					buffer.func_181662_b(x1, y1, -0.5D).func_187315_a(u1, v1).func_181675_d();
					// Back, against the wall.
					buffer.func_181662_b(x1, y1, 0.5D).func_187315_a(BACK_U, BACK_V).func_181675_d();
					buffer.func_181662_b(x0, y1, 0.5D).func_187315_a(BACK_U + 0.0625F, BACK_V).func_181675_d();
					buffer.func_181662_b(x0, y0, 0.5D).func_187315_a(BACK_U + 0.0625F, BACK_V + 0.0625F).func_181675_d();
					buffer.func_181662_b(x1, y0, 0.5D).func_187315_a(BACK_U, BACK_V + 0.0625F).func_181675_d();
					// Drawing inside the loop flushes each cell, so the next begin starts on an
					// empty buffer.
					Tessellator.func_178181_a().func_78381_a();
				}
			}
		}

		@Override
		protected ResourceLocation func_110775_a(EntityPaintingBase entity)
		{
			return entity.getEntityTexture();
		}
	}
}
