/*
 * Each frame, takes the controller's centre item, advances an angle stored on the tile, and draws
 * the item at three quarters size above the block with the ground transform, spinning about the
 * vertical axis.
 */
package dallelin.terraqueous.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.common.tileentity.TileEntitySFController;

/**
 * Shows the item the storm forge is working on, floating above the controller and turning.
 */
@SideOnly(Side.CLIENT)
public class RenderStormForge extends TileEntitySpecialRenderer<TileEntitySFController>
{
	/** Degrees the item turns per rendered frame. */
	private static final float TURN_PER_FRAME = 2.0F;

	@Override
	public void func_192841_a(TileEntitySFController tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		// An idle forge or an empty centre slot gives the empty stack, and nothing is drawn.
		ItemStack stack = tile.getCenterItem();
		if (stack.func_190926_b()) return;

		// The rotation is kept on the tile, so each forge turns on its own and keeps its angle
		// between frames; it wraps at a full turn.
		tile.renderRotation = (tile.renderRotation + TURN_PER_FRAME) % 360.0F;

		GlStateManager.func_179094_E();
		// Centres the item on the block in x and z and lifts it 1.25 blocks, which is a quarter
		// block above the top face.
		GlStateManager.func_179137_b(x + 0.5D, y + 1.25D, z + 0.5D);
		GlStateManager.func_179114_b(tile.renderRotation, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179152_a(0.75F, 0.75F, 0.75F);
		// These two RenderHelper calls bracket only the item draw, so the lighting change does not
		// reach anything drawn afterwards.
		RenderHelper.func_74519_b();
		Minecraft.func_71410_x().func_175599_af().func_181564_a(stack, ItemCameraTransforms.TransformType.GROUND);
		RenderHelper.func_74518_a();
		GlStateManager.func_179121_F();
	}
}
