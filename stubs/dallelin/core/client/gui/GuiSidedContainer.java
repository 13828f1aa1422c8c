// Replaces part of the maker's core library: the container screen with info and side-config modes for sided tiles.
package dallelin.core.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;

import dallelin.core.client.Localization;
import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.core.common.network.CoreNetwork;
import dallelin.core.common.network.PacketSideConfig;

/**
 * Three modes, drawn by the subclass: normal (the container), info (an explanation box) and config (which wrapper
 * each face of the tile shows). Buttons: -1 toggles info (when the screen has it), -2 toggles config, -9 to -4 are
 * the faces DOWN, UP, NORTH, SOUTH, WEST, EAST as seen on the block facing north; each click moves the face to the
 * next wrapper (after the last: none) and tells the server. Slots take clicks only in normal mode. Other buttons go
 * to buttonClick.
 */
public abstract class GuiSidedContainer extends GuiContainer
{
	protected enum Mode
	{
		NORMAL, INFO, CONFIG;
	}

	private static final int BUTTON_INFO = -1;
	private static final int BUTTON_CONFIG = -2;
	private static final int BUTTON_FIRST_SIDE = -9;
	private static final String[] SIDE_LABELS = { "D", "U", "N", "S", "W", "E" };
	/** Where each face's button sits in the cube net, in 18-pixel steps from the net's top-left corner. */
	private static final int[][] SIDE_CELLS = { { 1, 2 }, { 1, 0 }, { 1, 1 }, { 3, 1 }, { 0, 1 }, { 2, 1 } };

	protected final TileEntity tile;
	protected final ISidedWrapper.SidedWrapper sidedWrapper;
	protected final boolean hasInfo;
	protected Mode mode = Mode.NORMAL;
	/** Translation keys of the wrappers, by wrapper index. */
	protected String[] invNames = new String[0];
	/** The wrapper index each face shows, by EnumFacing index (-1 none). */
	protected byte[] indexSide = new byte[6];
	protected InfoBox infoBox;

	public GuiSidedContainer(Container container, TileEntity tile, boolean hasInfo)
	{
		super(container);
		this.tile = tile;
		this.sidedWrapper = ((ISidedWrapper) tile).getSidedWrapper();
		this.hasInfo = hasInfo;
	}

	/** Lines of the info box; a null line leaves a gap. */
	protected abstract List<String> getInfoBoxText();

	/** Called at the end of every initGui, after the core's buttons are added. */
	public void init() {}

	/** Called for buttons the core does not own. */
	protected void buttonClick(GuiButton button) {}

	protected abstract void drawNormal(float fTime, int x, int y);

	protected abstract void drawInfo(float fTime, int x, int y);

	protected abstract void drawConfig(float fTime, int x, int y);

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		if (hasInfo) field_146292_n.add(new GuiButton(BUTTON_INFO, field_147003_i + field_146999_f, field_147009_r + 4, 14, 14, "?"));
		field_146292_n.add(new GuiButton(BUTTON_CONFIG, field_147003_i + field_146999_f, field_147009_r + (hasInfo ? 20 : 4), 14, 14, "c"));

		int netLeft = field_147003_i + (field_146999_f - 4 * 18) / 2;
		int netTop = field_147009_r + field_147000_g - 3 * 18 - 8;
		for (int face = 0; face < 6; face++)
		{
			indexSide[face] = (byte) sidedWrapper.getFaceIndex(EnumFacing.func_82600_a(face));
			GuiButton button = new GuiButton(BUTTON_FIRST_SIDE + face, netLeft + SIDE_CELLS[face][0] * 18, netTop + SIDE_CELLS[face][1] * 18, 16, 16, SIDE_LABELS[face]);
			button.field_146125_m = mode == Mode.CONFIG;
			field_146292_n.add(button);
		}

		infoBox = hasInfo ? new InfoBox(field_146289_q, getInfoBoxText(), field_147003_i + 4, field_147009_r + field_147000_g - 94, field_146999_f - 8, 90) : null;
		init();
	}

	@Override
	protected void func_146284_a(GuiButton button) throws IOException
	{
		int id = button.field_146127_k;
		if (id == BUTTON_INFO) setMode(mode == Mode.INFO ? Mode.NORMAL : Mode.INFO);
		else if (id == BUTTON_CONFIG) setMode(mode == Mode.CONFIG ? Mode.NORMAL : Mode.CONFIG);
		else if (id >= BUTTON_FIRST_SIDE && id < BUTTON_FIRST_SIDE + 6) cycleSide(id - BUTTON_FIRST_SIDE);
		else buttonClick(button);
	}

	protected void setMode(Mode mode)
	{
		this.mode = mode;
		for (GuiButton button : field_146292_n)
			if (button.field_146127_k >= BUTTON_FIRST_SIDE && button.field_146127_k < BUTTON_FIRST_SIDE + 6) button.field_146125_m = mode == Mode.CONFIG;
	}

	/** Moves the face to the next wrapper, from the last to none and from none to the first, here and on the server. */
	private void cycleSide(int face)
	{
		int next = indexSide[face] + 1;
		if (next >= sidedWrapper.getWrapperCount()) next = -1;
		indexSide[face] = (byte) next;
		sidedWrapper.setFaceIndex(EnumFacing.func_82600_a(face), next);
		CoreNetwork.sendToServer(new PacketSideConfig(tile.func_174877_v(), EnumFacing.func_82600_a(face), next));
	}

	@Override
	protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type)
	{
		if (mode == Mode.NORMAL) super.func_184098_a(slot, slotId, mouseButton, type);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		if (mode == Mode.INFO) drawInfo(partialTicks, mouseX, mouseY);
		else if (mode == Mode.CONFIG) drawConfig(partialTicks, mouseX, mouseY);
		else drawNormal(partialTicks, mouseX, mouseY);
	}

	/** In config mode, hovering a face shows the name of the wrapper it shows (none for no wrapper). */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		if (mode != Mode.CONFIG) return;

		for (GuiButton button : field_146292_n)
		{
			int id = button.field_146127_k;
			if (id < BUTTON_FIRST_SIDE || id >= BUTTON_FIRST_SIDE + 6 || !button.func_146115_a()) continue;
			int index = indexSide[id - BUTTON_FIRST_SIDE];
			if (index >= 0 && index < invNames.length) func_146283_a(Collections.singletonList(Localization.get(invNames[index])), mouseX, mouseY);
		}
	}

	/** A box of text lines, wrapped to its width. */
	public static class InfoBox extends Gui
	{
		private final FontRenderer font;
		private final List<String> lines = new ArrayList<String>();
		private final int x, y, width, height;

		public InfoBox(FontRenderer font, List<String> text, int x, int y, int width, int height)
		{
			this.font = font;
			this.x = x;
			this.y = y;
			this.width = width;
			this.height = height;
			for (String line : text) wrap(line == null ? "" : line);
		}

		private void wrap(String line)
		{
			StringBuilder current = new StringBuilder();
			for (String word : line.split(" "))
			{
				String candidate = current.length() == 0 ? word : current + " " + word;
				if (current.length() > 0 && font.func_78256_a(candidate) > width - 8)
				{
					lines.add(current.toString());
					current = new StringBuilder(word);
				}
				else current = new StringBuilder(candidate);
			}
			lines.add(current.toString());
		}

		public List<String> getLines() { return lines; }

		public void drawScreen(int mouseX, int mouseY, float partialTicks)
		{
			func_73734_a(x, y, x + width, y + height, 0xC0101010);
			int lineY = y + 4;
			for (String line : lines)
			{
				if (lineY + font.field_78288_b > y + height) break;
				font.func_78276_b(line, x + 4, lineY, 0xFFFFFFFF);
				lineY += font.field_78288_b;
			}
		}
	}
}
