/*
 * Shows a static illustrated scroll: a panel of texture tiles, then the storm forge structure
 * drawn from item stacks supplied by StormForgeHelper, then overlay pieces. The draw order is
 * background, blocks, foreground, so the overlays cover parts of the structure.
 */
package dallelin.terraqueous.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.GuiFunctions;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.StormForgeHelper;

@SideOnly(Side.CLIENT)
public class GuiStormScroll extends GuiScreen
{
	private final static ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/stormscroll.png");

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		int winX = this.field_146294_l / 2;
		int winY = this.field_146295_m / 2;
		// The panel is 346 pixels wide (2 × 173) and is placed from the screen centre.
		this.drawBackground(winX - 173, winY - 87);
		this.drawBlocks(winX, winY);
		this.drawForeground(winX - 173, winY - 87);
	}

	@Override
	public boolean func_73868_f()
	{
		return true;
	}
	
	private void drawBackground(int x, int y)
	{
		GuiFunctions.enterDrawTextureState();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		
		// Edge strip, top band, a mirrored edge at x + 316 and the body tiles give 30 + 143 + 143
		// + 30 = 346 pixels across.
		this.func_73729_b(x, y, 0, 89, 30, 167);
		this.func_73729_b(x + 30, y, 0, 0, 143, 10);
		this.func_73729_b(x + 173, y, 0, 10, 143, 10);
		this.drawTextureMirrored(x + 316, y, 0, 89, 30, 167);
		
		this.func_73729_b(x + 30, y + 10, 0, 20, 143, 65);
		this.func_73729_b(x + 30, y + 75, 0, 20, 143, 65);
		this.func_73729_b(x + 173, y + 10, 0, 20, 143, 65);
		this.func_73729_b(x + 173, y + 75, 0, 20, 143, 65);
		
		this.drawTextureInverted(x + 30, y + 140, 0, 10, 143, 10);
		this.drawTextureInverted(x + 173, y + 140, 0, 0, 143, 10);
		
		this.func_73729_b(x + 30, y + 12, 144, 80, 112, 24);
		this.func_73729_b(x + 34, y + 40, 176, 104, 80, 88);
		this.func_73729_b(x + 266, y + 8, 144, 0, 48, 48);
		this.func_73729_b(x + 236, y + 126, 64, 88, 80, 16);
		
		GuiFunctions.exitDrawTextureState();
	}
	
	private void drawForeground(int x, int y)
	{
		GuiFunctions.enterDrawTextureState();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		
		this.func_73729_b(x + 116, y + 48, 144, 48, 48, 16);
		this.func_73729_b(x + 184, y + 18, 192, 0, 64, 80);
		
		GuiFunctions.exitDrawTextureState();
	}
	
	private void drawBlocks(int x, int y)
	{
		// drawRowAt adds 6 to field_77023_b for every row. Resetting it to 0 before and after the
		// structure stops the increments from building up across frames.
		this.field_146296_j.field_77023_b = 0.0F;
		GuiFunctions.enterRenderItemState();
		this.drawBaseAt(x - 48, y - 24);
		this.drawPillarAt(x - 48, y - 55);
		this.drawBlock(new ItemStack(Values.blockCrafting, 1, 3), x + 16, y - 58);
		GuiFunctions.exitRenderItemState();
		this.field_146296_j.field_77023_b = 0.0F;
	}
	
	/**
	 * Draws layer 0 as 17 rows. Each index is a cell of a 9-wide grid (0–80), and each row is one
	 * diagonal of that grid. Each row starts 8 pixels further left and 4 lower until the middle
	 * row of nine, then shrinks back.
	 */
	private void drawBaseAt(int x, int y)
	{
		this.drawRowAt(x + 64, y + 0, 0, 0);
		this.drawRowAt(x + 56, y + 4, 0, 9, 1);
		this.drawRowAt(x + 48, y + 8, 0, 18, 10, 2);
		this.drawRowAt(x + 40, y + 12, 0, 27, 19, 11, 3);
		this.drawRowAt(x + 32, y + 16, 0, 36, 28, 20, 12, 4);
		this.drawRowAt(x + 24, y + 20, 0, 45, 37, 29, 21, 13, 5);
		this.drawRowAt(x + 16, y + 24, 0, 54, 46, 38, 30, 22, 14, 6);
		this.drawRowAt(x + 8, y + 28, 0, 63, 55, 47, 39, 31, 23, 15, 7);
		this.drawRowAt(x + 0, y + 32, 0, 72, 64, 56, 48, 40, 32, 24, 16, 8);
		this.drawRowAt(x + 8, y + 36, 0, 73, 65, 57, 49, 41, 33, 25, 17);
		this.drawRowAt(x + 16, y + 40, 0, 74, 66, 58, 50, 42, 34, 26);
		this.drawRowAt(x + 24, y + 44, 0, 75, 67, 59, 51, 43, 35);
		this.drawRowAt(x + 32, y + 48, 0, 76, 68, 60, 52, 44);
		this.drawRowAt(x + 40, y + 52, 0, 77, 69, 61, 53);
		this.drawRowAt(x + 48, y + 56, 0, 78, 70, 62);
		this.drawRowAt(x + 56, y + 60, 0, 79, 71);
		this.drawRowAt(x + 64, y + 64, 0, 80);
	}
	
	/**
	 * For layers 1 to 7, draws the 2 by 2 cells 63, 64, 72 and 73. Each layer sits 9 pixels higher
	 * than the one before, so layer 7 is at the top and drawn last.
	 */
	private void drawPillarAt(int x, int y)
	{
		for (byte layer = 1; layer < 8; layer++)
		{
			int ypos = (7 - layer) * 9 + y;
			this.drawRowAt(x + 8, ypos - 4, layer, 63);
			this.drawRowAt(x + 0, ypos + 0, layer, 72, 64);
			this.drawRowAt(x + 8, ypos + 4, layer, 73);
		}
	}
	
	/**
	 * A null block is skipped, but x still moves 16 pixels, so the later blocks in the row stay in
	 * their grid positions.
	 */
	private float drawRowAt(int x, int y, int layer, int... numbers)
	{
		for (int index : numbers)
		{
			StormForgeHelper.SFBlock sfb = StormForgeHelper.getSFBlockByIndex(layer, index);
			if (sfb != null) this.drawBlock(sfb.getSourceStack(), x, y);
			x += 16;
		}
		
		return this.field_146296_j.field_77023_b += 6.0F;
	}
	
	private void drawBlock(ItemStack stack, int x, int y)
	{
		if (stack != null) this.field_146296_j.func_175042_a(stack, x, y);
	}

	private void drawTextureMirrored(int x, int y, int u, int v, int sx, int sy)
	{
		GuiFunctions.drawTextureMirrored(x, y, u, v, sx, sy, this.field_73735_i);
	}
	
	private void drawTextureInverted(int x, int y, int u, int v, int sx, int sy)
	{
		GuiFunctions.drawTextureInverted(x, y, u, v, sx, sy, this.field_73735_i);
	}
}
