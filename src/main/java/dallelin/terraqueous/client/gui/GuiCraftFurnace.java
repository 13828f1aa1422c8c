/*
 * Renders the client screen for a crafting furnace in the three GuiSidedContainer drawing modes,
 * with two layouts picked by the tile's isCloud flag. The cloud layout has item, output and
 * process regions and is 24 rows shorter, while the other adds a fuel row on top and shifts
 * everything below it down by 24. drawNormal adds two upward-filling cook bars and, outside cloud
 * mode, a fuel bar. The info and config views reuse the tinted region guide, and the config view
 * colors each side button by the regions its indexSide entry selects.
 */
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
import dallelin.terraqueous.common.inventory.ContainerCraftFurnace;
import dallelin.terraqueous.common.tileentity.TileEntityCraftFurnace;

@SideOnly(Side.CLIENT)
public class GuiCraftFurnace extends GuiSidedContainer
{
	private static final ResourceLocation texCloud = new ResourceLocation("terraqueous", "textures/gui/craftfurnacecloud.png");
	private static final ResourceLocation texEarth = new ResourceLocation("terraqueous", "textures/gui/craftfurnace.png");
	private TileEntityCraftFurnace furnace;

	public GuiCraftFurnace(InventoryPlayer invPlayer, TileEntityCraftFurnace tile)
	{
		super(new ContainerCraftFurnace(invPlayer, tile), tile, true);
		this.furnace = tile;
		this.field_146999_f = 182;
		// 172 is a 74-row upper panel plus the 98-row lower strip, and the non-cloud panel is 98
		// rows, giving 196, with the extra 24 rows holding the fuel bar.
		this.field_147000_g = furnace.isCloud ? 172 : 196;
		// Cloud mode has no fuel or inputs key, so it lists three keys instead of five.
		this.invNames = furnace.isCloud
				? new String[] {"gui.craftfurnace.cloud.basic.txt", "gui.craftfurnace.items.txt", "gui.craftfurnace.cloud.output.txt"}
				: new String[] {"gui.craftfurnace.basic.txt", "gui.craftfurnace.items.txt", "gui.craftfurnace.fuel.txt", "gui.craftfurnace.inputs.txt", "gui.craftfurnace.output.txt"};
	}

	@Override
	protected List<String> getInfoBoxText()
	{
		List<String> lines = new ArrayList<String>();
		if (furnace.isCloud)
		{
			lines.add("§9I:§r " + Localization.get("gui.craftfurnace.slot.items.info"));
			lines.add(null);
			lines.add("§6II:§r " + Localization.get("gui.craftfurnace.slot.output.info"));
			lines.add(null);
			lines.add("§aIII:§r " + Localization.get("gui.craftfurnace.slot.process.info"));
		}
		else
		{
			lines.add("§1I:§r " + Localization.get("gui.craftfurnace.slot.fuel.info"));
			lines.add(null);
			lines.add("§9II:§r " + Localization.get("gui.craftfurnace.slot.items.info"));
			lines.add(null);
			lines.add("§6III:§r " + Localization.get("gui.craftfurnace.slot.output.info"));
			lines.add(null);
			lines.add("§aIV:§r " + Localization.get("gui.craftfurnace.slot.process.info"));
		}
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
		this.field_146297_k.func_110434_K().func_110577_a((furnace.isCloud ? GuiCraftFurnace.texCloud : GuiCraftFurnace.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();

		// The lower strip starts exactly where drawCommon's panel ends, 74 or 98 rows down.
		if (furnace.isCloud)
			this.func_73729_b(field_147003_i, field_147009_r + 74, 0, 158, 182, 98);
		else
			this.func_73729_b(field_147003_i, field_147009_r + 98, 0, 158, 182, 98);

		// Every cook bar below moves down 24 rows in non-cloud mode to clear the fuel row.
		int offset = furnace.isCloud ? 0 : 24;

		// The bars fill upward, because the bottom edge stays at row 34 + offset while both the
		// top and the source row rise with progress. For example, progress 5 in cloud mode draws
		// rows 29 to 33 from texture rows 251 to 255. The first argument, 0 or 1, picks which
		// bar's progress is read.
		int progress = furnace.getCookProgressScaled(0, 19);
		this.func_73729_b(field_147003_i + 82, field_147009_r + 34 + offset - progress, 238, 256 - progress, 18, progress);
		progress = furnace.getCookProgressScaled(1, 19);
		this.func_73729_b(field_147003_i + 82, field_147009_r + 58 + offset - progress, 238, 256 - progress, 18, progress);

		if (!furnace.isCloud)
		{
			// The fuel bar grows rightward from x 64 to at most 54 wide, the same span as the 64
			// to 118 fuel guide rectangle.
			progress = furnace.getFuelProgressScaled(54);
			this.func_73729_b(field_147003_i + 64, field_147009_r + 10, 184, 238, progress, 18);
		}

		GuiFunctions.exitDrawTextureStateWithBlend();
	}

	private void drawCommon()
	{
		// Both variants copy 158 columns starting 12 in, and both source regions end at texture
		// row 158 (84 + 74 and 60 + 98), the row where the lower strip in drawNormal begins.
		if (furnace.isCloud)
			this.func_73729_b(field_147003_i + 12, field_147009_r, 12, 84, 158, 74);
		else
			this.func_73729_b(field_147003_i + 12, field_147009_r, 12, 60, 158, 98);
	}

	private void drawGuide(boolean showExtra)
	{
		if (furnace.isCloud)
		{
			this.func_73734_a(field_147003_i + 22, field_147009_r + 10, field_147003_i + 58, field_147009_r + 64, 0x805555FF); // I
			this.func_73734_a(field_147003_i + 124, field_147009_r + 10, field_147003_i + 160, field_147009_r + 64, 0x80FFAA00); // II
			// The process region is tinted only in the info view, because drawConfig passes false.
			if (showExtra) this.func_73734_a(field_147003_i + 82, field_147009_r + 16, field_147003_i + 100, field_147009_r + 58, 0x8055FF55); // III
		}
		else
		{
			this.func_73734_a(field_147003_i + 64, field_147009_r + 10, field_147003_i + 118, field_147009_r + 28, 0x800000AA); // fuel
			this.func_73734_a(field_147003_i + 22, field_147009_r + 34, field_147003_i + 58, field_147009_r + 88, 0x805555FF); // Items
			this.func_73734_a(field_147003_i + 124, field_147009_r + 34, field_147003_i + 160, field_147009_r + 88, 0x80FFAA00); // Output
			if (showExtra) this.func_73734_a(field_147003_i + 82, field_147009_r + 40, field_147003_i + 100, field_147009_r + 82, 0x8055FF55); // Process
		}
	}

	private void drawGuideText(boolean showExtra)
	{
		if (furnace.isCloud)
		{
			// Each numeral is centered horizontally on its rectangle, for example II at x 142 is
			// midway between 124 and 160.
			func_73732_a(field_146289_q, "I", field_147003_i + 40, field_147009_r + 33, 0xFFFFFFFF); // Items
			func_73732_a(field_146289_q, "II", field_147003_i + 142, field_147009_r + 33, 0xFFFFFFFF); // Output
			if (showExtra) func_73732_a(field_146289_q, "III", field_147003_i + 91, field_147009_r + 33, 0xFFFFFFFF); // Process
		}
		else
		{
			func_73732_a(field_146289_q, "I", field_147003_i + 91, field_147009_r + 15, 0xFFFFFFFF); // Fuel
			func_73732_a(field_146289_q, "II", field_147003_i + 40, field_147009_r + 57, 0xFFFFFFFF); // Items
			func_73732_a(field_146289_q, "III", field_147003_i + 142, field_147009_r + 57, 0xFFFFFFFF); // Output
			if (showExtra) func_73732_a(field_146289_q, "IV", field_147003_i + 91, field_147009_r + 57, 0xFFFFFFFF); // Process
		}
	}

	@Override
	protected void drawInfo(float fTime, int x, int y)
	{
		this.field_146297_k.func_110434_K().func_110577_a((furnace.isCloud ? GuiCraftFurnace.texCloud : GuiCraftFurnace.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();
		this.drawGuide(true);
		GuiFunctions.exitDrawTextureStateWithBlend();
		// Tints go beneath the info box, while the numerals are drawn after it so they stay on
		// top.
		if (infoBox != null) this.infoBox.drawScreen(x, y, fTime);
		this.drawGuideText(true);
	}

	@Override
	protected void drawConfig(float fTime, int x, int y)
	{
		this.field_146297_k.func_110434_K().func_110577_a((furnace.isCloud ? GuiCraftFurnace.texCloud : GuiCraftFurnace.texEarth));
		GuiFunctions.enterDrawTextureStateWithBlend();
		this.drawCommon();
		this.drawGuide(false);
		GuiFunctions.exitDrawTextureStateWithBlend();

		for (GuiButton button : this.field_146292_n)
		{
			// Ids -9 to -4 select indexSide entries 0 to 5 through id + 9, and buttons with higher
			// ids are left uncolored.
			if (button.field_146127_k < -3)
			{
				byte index = indexSide[button.field_146127_k + 9];
				if (furnace.isCloud)
				{
					// In cloud mode index 0 shows input as a blue left half and output as an
					// orange right half, 1 is input only, 2 is output only, and anything else is
					// dimmed black.
					if (index == 0)
					{
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFFFFAA00); // Output
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g, 0xFF5555FF); // Input
					}
					else
					{
						int color = index == 1 ? 0xFF5555FF : index == 2 ? 0xFFFFAA00 : 0x80000000;
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, color);
					}
				}
				else
				{
					// Non-cloud index 0 combines input upper-left, output upper-right and fuel
					// across the lower half, index 3 is fuel with input on the left, and index 4
					// is output with a fuel patch at the lower right.
					if (index == 0)
					{
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFFFFAA00); // Output
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g, 0xFF5555FF); // Input
						this.func_73734_a(button.field_146128_h, button.field_146129_i + button.field_146121_g / 2, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFF0000AA); // Fuel
					}
					else if (index == 3)
					{
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFF0000AA); // Fuel
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146121_g, 0xFF5555FF); // Input
					}
					else if (index == 4)
					{
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFFFFAA00); // Output
						this.func_73734_a(button.field_146128_h + button.field_146120_f / 2, button.field_146129_i + button.field_146120_f / 2, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, 0xFF0000AA); // Fuel
					}
					else
					{
						// Index 1 is input alone and 2 is fuel alone, and other values get
						// translucent black.
						int color = index == 1 ? 0xFF5555FF : index == 2 ? 0xFF0000AA : 0x80000000;
						this.func_73734_a(button.field_146128_h, button.field_146129_i, button.field_146128_h + button.field_146120_f, button.field_146129_i + button.field_146121_g, color);
					}
				}
			}
		}
		// Drawn last so the numerals sit above the button fills.
		this.drawGuideText(false);
	}
}
