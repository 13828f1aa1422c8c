/*
 * Draws the background of the cloud workbench screen on the client, over a ContainerCloudWorkbench
 * built from the player inventory, world and block position; unlike the furnace screen, it keeps
 * no state and draws no progress.
 */
package dallelin.terraqueous.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;

@SideOnly(Side.CLIENT)
public class GuiCloudWorkbench extends GuiContainer
{
	private static final ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/cloudworkbench.png");

	public GuiCloudWorkbench(InventoryPlayer invPlayer, World world, BlockPos pos)
	{
		super(new ContainerCloudWorkbench(invPlayer, world, pos));
		this.field_146999_f = 182;
		// 188 is the 90-high upper panel plus the 98-high lower panel, which is drawn at winY +
		// 90.
		this.field_147000_g = 188;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		int winX = (this.field_146294_l - this.field_146999_f) / 2;
		int winY = (this.field_146295_m - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// 29 + 124 + 29 = 182, so the upper panel is centred over the full-width lower one.
		this.func_73729_b(winX + 29, winY, 29, 68, 124, 90);
		this.func_73729_b(winX, winY + 90, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}
}
