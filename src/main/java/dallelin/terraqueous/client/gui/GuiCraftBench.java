package dallelin.terraqueous.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.client.gui.GuiSidedContainer;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

@SideOnly(Side.CLIENT)
public class GuiCraftBench extends GuiSidedContainer
{
	/**
	 * Both textures share one layout, and each draw method rereads isCloud every frame to pick
	 * one.
	 */
	private static final ResourceLocation texCloud = new ResourceLocation("terraqueous", "textures/gui/craftbenchcloud.png");
	private static final ResourceLocation texEarth = new ResourceLocation("terraqueous", "textures/gui/craftbench.png");
	private TileEntityCraftBench bench;

	public GuiCraftBench(InventoryPlayer invPlayer, TileEntityCraftBench tile)
	{
		super(new ContainerCraftBench(invPlayer, tile), tile, true);
		this.bench = tile;
		// 231 matches the drawn art: a 133-row upper panel plus a 98-row lower strip placed at row
		// 133.
		this.field_146999_f = 182;
		this.field_147000_g = 231;
		// Three localization keys for this bench, handed to the parent through invNames.
		this.invNames = new String[] {"gui.craftbench.basic.txt", "gui.craftbench.output.txt", "gui.craftbench.storage.txt"};
	}

	@Override
	protected List<String> getInfoBoxText()
	{
		List<String> lines = new ArrayList<String>();
		// Each color code (§9 blue, §e yellow, §6 gold, §a green) matches the tint of the
		// same-numbered rectangle in drawGuide, and §r resets the color before the localized text.
		lines.add("§9I:§r " + Localization.get("gui.craftbench.slot.storage.info"));
		lines.add(null);
		lines.add("§eII:§r " + Localization.get("gui.craftbench.slot.craft.info"));
		lines.add(null);
		lines.add("§6III:§r " + Localization.get("gui.craftbench.slot.buffer.info"));
		lines.add(null);
		lines.add("§aIV:§r " + Localization.get("gui.craftbench.slot.grid.info"));
		return lines;
	}

	@Override
	public void init()
	{
	}

	@Override
	protected void buttonClick(GuiButton button)
	{
	}

	@Override
	protected void drawNormal(float fTime, int x, int y)
	{
		this.field_146297_k.func_110434_K().func_110577_a((bench.isCloud ? GuiCraftBench.texCloud : GuiCraftBench.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();
		// The lower strip is read from texture row 158, right where the 133 rows drawCommon copies
		// from row 25 end (25 + 133 = 158).
		this.func_73729_b(field_147003_i, field_147009_r + 133, 0, 158, 182, 98);
		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	private void drawCommon()
	{
		this.func_73729_b(field_147003_i, field_147009_r, 0, 25, 182, 133);
	}

	private void drawGuide(boolean showExtra)
	{
		// Half-transparent tints (alpha 0x80) drawn over the panel, each paired by numeral with a
		// line of getInfoBoxText.
		this.func_73734_a(field_147003_i + 10, field_147009_r + 69, field_147003_i + 172, field_147009_r + 123, 0x805555FF); // I
		this.func_73734_a(field_147003_i + 118, field_147009_r + 39, field_147003_i + 154, field_147009_r + 57, 0x80FFAA00); // III
		this.func_73734_a(field_147003_i + 127, field_147009_r + 15, field_147003_i + 145, field_147009_r + 33, 0x80FFFF55); // II
		// Region IV is tinted only in the info view, because drawConfig passes false.
		if (showExtra) this.func_73734_a(field_147003_i + 37, field_147009_r + 10, field_147003_i + 91, field_147009_r + 64, 0x8055FF55); // IV
	}

	private void drawGuideText(boolean showExtra)
	{
		func_73732_a(field_146289_q, "I", field_147003_i + 91, field_147009_r + 92, 0xFFFFFFFF);
		func_73732_a(field_146289_q, "II", field_147003_i + 136, field_147009_r + 20, 0xFFFFFFFF);
		func_73732_a(field_146289_q, "III", field_147003_i + 136, field_147009_r + 44, 0xFFFFFFFF);
		if (showExtra) func_73732_a(field_146289_q, "IV", field_147003_i + 64, field_147009_r + 33, 0xFFFFFFFF);
	}

	@Override
	protected void drawInfo(float fTime, int x, int y)
	{
		this.field_146297_k.func_110434_K().func_110577_a((bench.isCloud ? GuiCraftBench.texCloud : GuiCraftBench.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();
		this.drawGuide(true);
		GuiFunctions.exitDrawTextureStateWithBlend();
		// Tints go beneath the info box, while the numerals are drawn after it so they end up on
		// top.
		if (infoBox != null) this.infoBox.drawScreen(x, y, fTime);
		this.drawGuideText(true);
	}

	@Override
	protected void drawConfig(float fTime, int x, int y)
	{
		this.field_146297_k.func_110434_K().func_110577_a((bench.isCloud ? GuiCraftBench.texCloud : GuiCraftBench.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();
		this.drawGuide(false);
		GuiFunctions.exitDrawTextureStateWithBlend();

		for (GuiButton button : this.field_146292_n)
		{
			// Only ids below -3 are treated as side buttons, and id + 9 maps them into indexSide,
			// so id -9 reads entry 0 and id -4 reads entry 5.
			if (button.field_146127_k < -3)
			{
				byte index = indexSide[button.field_146127_k + 9];
				if (index == 0 || index == 1)
				{
					this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFFFFFF55);
					this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g, 0xFFFFAA00);
					if (index == 0) this.func_73734_a(button.field_146128_h, button.field_146129_i + button.field_146121_g / 2, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFF5555FF);
				}
				else
				{
					int color = index == 2 ? 0xFF5555FF : 0x80000000;
					this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, color);
				}
			}
		}
		this.drawGuideText(false);
	}
}
