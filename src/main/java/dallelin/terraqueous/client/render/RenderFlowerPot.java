/*
 * Draws the plant in a flower pot tile as an item model, placed according to the tile's render
 * style. Nothing is drawn when the pot has no plant stack, the style is NONE, or no model is found
 * for the stack. DEFAULT is first resolved to BLOCK or CROSS from the model. Each style sets its
 * own height above the pot and renders the stack with the GROUND transform, twice for CROSS.
 */
package dallelin.terraqueous.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;

import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class RenderFlowerPot extends TileEntitySpecialRenderer<TileEntityFlowerPot>
{
	public RenderFlowerPot() {}

	@Override
	public void func_192841_a(TileEntityFlowerPot tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		ItemStack plantstack = tile.getPlantStack();

		if (plantstack == null) return;

		TileEntityFlowerPot.RenderStyle style = tile.getRenderStyle();

		if (style == TileEntityFlowerPot.RenderStyle.NONE) return;

		IBakedModel model = Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178089_a(plantstack);

		if (model == null) return;

		// DEFAULT becomes BLOCK when model.func_177556_c() returns true and CROSS otherwise; other
		// styles pass through unchanged.
		if (style == TileEntityFlowerPot.RenderStyle.DEFAULT) style = model.func_177556_c() ? TileEntityFlowerPot.RenderStyle.BLOCK : TileEntityFlowerPot.RenderStyle.CROSS;

		int facing = tile.getPlantFacing().func_176736_b();
		// Facing index 0 gives 180°, 2 gives 0°, and any other index is multiplied by 90, so 1
		// gives 90° and 3 gives 270°; CROSS ignores this value.
		float rotation = facing == 0 ? 180.0F : (facing == 2 ? 0.0F : (facing * 90.0F));
		GlStateManager.func_179091_B();
		GlStateManager.func_179094_E();

		switch (style)
		{
			case BLOCK:
				GlStateManager.func_179137_b(x + 0.5, y + 0.31F, z + 0.5);
				GlStateManager.func_179094_E();
				GlStateManager.func_179114_b(rotation, 0.0F, 1.0F, 0.0F);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(plantstack, ItemCameraTransforms.TransformType.GROUND);
				GlStateManager.func_179121_F();
				break;
			case CROSS:
				GlStateManager.func_179137_b(x + 0.5, y + 0.49F, z + 0.5);
				GlStateManager.func_179094_E();
				// The two copies at 225° and 135° are 90° apart, so their flat images cross in an
				// X.
				GlStateManager.func_179114_b(225.0F, 0.0F, 1.0F, 0.0F);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(plantstack, ItemCameraTransforms.TransformType.GROUND);
				GlStateManager.func_179121_F();
				GlStateManager.func_179094_E();
				GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(plantstack, ItemCameraTransforms.TransformType.GROUND);
				GlStateManager.func_179121_F();
				break;
			case PANE:
				GlStateManager.func_179137_b(x + 0.5, y + 0.48F, z + 0.5);
				GlStateManager.func_179094_E();
				GlStateManager.func_179114_b(rotation, 0.0F, 1.0F, 0.0F);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(plantstack, ItemCameraTransforms.TransformType.GROUND);
				GlStateManager.func_179121_F();
				break;
			case TALL:
				GlStateManager.func_179137_b(x + 0.5, y + 0.22F, z + 0.5);
				GlStateManager.func_179094_E();
				GlStateManager.func_179114_b(rotation, 0.0F, 1.0F, 0.0F);
				// TALL passes 2 for the vertical axis only and starts lower, at 0.22, than the
				// other styles.
				GlStateManager.func_179152_a(1.0F, 2.0F, 1.0F);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(plantstack, ItemCameraTransforms.TransformType.GROUND);
				GlStateManager.func_179121_F();
				break;
			// Unlisted styles draw nothing but still run the two closing calls after the switch,
			// which pair with the two opening calls before it.
			default:
		}

		GlStateManager.func_179121_F();
		GlStateManager.func_179101_C();
	}
}
