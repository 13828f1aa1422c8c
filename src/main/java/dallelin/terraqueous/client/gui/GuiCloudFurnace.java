/*
 * Draws the background of the cloud furnace screen on the client, over a ContainerCloudFurnace
 * built from the player inventory and tile. The constructor fixes a 182 by 136 size that the draw
 * method uses to centre the panels, and it keeps the tile so each redraw reads the current cook
 * progress.
 */
package dallelin.terraqueous.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.common.inventory.ContainerCloudFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

@SideOnly(Side.CLIENT)
public class GuiCloudFurnace extends GuiContainer
{
	private static final ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/cloudfurnace.png");

	private TileEntityCloudFurnace furnaceInventory;

	public GuiCloudFurnace(InventoryPlayer invPlayer, TileEntityCloudFurnace tile)
	{
		super(new ContainerCloudFurnace(invPlayer, tile));
		this.furnaceInventory = tile;
		this.field_146999_f = 182;
		// 136 is the 38-high upper panel plus the 98-high lower panel, which is drawn at winY +
		// 38.
		this.field_147000_g = 136;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		int winX = (this.field_146294_l - this.field_146999_f) / 2;
		int winY = (this.field_146295_m - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		// 39 + 104 + 39 = 182, so the narrower upper panel sits centred over the full-width lower
		// one.
		this.func_73729_b(winX + 39, winY, 39, 120, 104, 38);
		this.func_73729_b(winX, winY + 38, 0, 158, 182, 98);
		// Cook progress arrow, up to 23 pixels wide
		int progress = furnaceInventory.getCookProgressScaled(23);
		this.func_73729_b(winX + 80, winY + 12, 234, 243, progress, 13);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}
}
