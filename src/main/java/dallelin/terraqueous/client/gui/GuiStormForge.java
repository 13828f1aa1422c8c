/*
 * Shows the storm forge controller screen. It draws a two-piece background, and in the foreground
 * it draws one small icon per processing slot plus an optional progress bar. It keeps the
 * controller tile so that getProcessType, showBar and getProgressScaled are read afresh on every
 * frame.
 */
package dallelin.terraqueous.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.common.inventory.ContainerStormForge;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

@SideOnly(Side.CLIENT)
public class GuiStormForge extends GuiContainer
{
	private static final ResourceLocation forgeGuiTextures = new ResourceLocation("terraqueous", "textures/gui/stormforge.png");
	private TileEntitySFController forgeInventory;
	/**
	 * Texture u offsets, indexed by getProcessType. A value of -1 draws nothing, and anything
	 * above 4 falls outside this array.
	 */
	private short[] actionIcons = new short[] {238, 229, 220, 211, 247};

	public GuiStormForge(InventoryPlayer invPlayer, TileEntitySFController tile)
	{
		super(new ContainerStormForge(invPlayer, tile));
		this.forgeInventory = tile;
		this.field_146999_f = 182;
		this.field_147000_g = 200;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.func_191948_b(mouseX, mouseY);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		int baseX = (this.field_146294_l - this.field_146999_f) / 2;
		int baseY = (this.field_146295_m - this.field_147000_g) / 2;
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.field_146297_k.func_110434_K().func_110577_a(forgeGuiTextures);
		this.func_73729_b(baseX + 12, baseY, 12, 56, 158, 74);
		this.func_73729_b(baseX, baseY + 74, 0, 130, 182, 126);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		// field_73735_i is raised to 400 for this pass and passed to drawTextureScaled, then reset
		// to 0 at the end.
		this.field_73735_i = 400;
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.field_146297_k.func_110434_K().func_110577_a(forgeGuiTextures);
		
		for (byte slot = 0; slot < 7; slot++)
		{
			short displayIcon = this.forgeInventory.getProcessType(slot);
			
			if (displayIcon > -1)
			{
				// Slots 0–2 sit in column 23 and slots 3–5 in column 41, with the row chosen by
				// slot % 3 (11, 29, 47); slot 6 sits alone at 83, 29. For example, slot 4 gives 4
				// % 3 = 1, so row 29, column 41.
				byte row = (byte) (slot == 6 ? 29 : (slot % 3 == 0 ? 11 : (slot % 3 == 1 ? 29 : 47)));
				byte col = (byte) (slot == 6 ? 83 : (slot < 3 ? 23 : 41));
				GuiFunctions.drawTextureScaled(col, row, this.actionIcons[displayIcon], 225, 9, 9, 0.55F, this.field_73735_i);
			}
		}
		
		if (this.forgeInventory.showBar())
		{
			this.func_73729_b(66, 49, 206, 245, 50, 11);
			// The fill is at most 46 pixels wide, which fits inside the 50-pixel frame with a
			// 2-pixel inset.
			int progress = this.forgeInventory.getProgressScaled(46);
			this.func_73729_b(68, 51, 208, 236, progress, 7);
		}
		
		GuiFunctions.exitDrawTextureStateWithBlend();
		this.field_73735_i = 0;
	}
}
