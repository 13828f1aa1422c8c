/*
 * Shows a colour picker for a held ItemColorizer: three sliders edit one colour in RGB, HSL or
 * HSV, the colour is snapped to an RGB16 index with a matching block preview, and eighteen preset
 * swatches can be loaded or overwritten. Slider edits are not applied at once; each draw compares
 * slider against lastSlider and calls setupColors on a change, which refreshes the bar colours,
 * resultColor, resultIndex and resultStack. Clicks run through func_73864_a into func_146284_a,
 * which only sets needsUpdate when the layout must change, so the button list is rebuilt after the
 * click loop ends. While savePreset holds a slot, a name field and three icon buttons are shown;
 * confirming writes the preset to the held stack and sends a PacketColorizer to the server.
 */
package dallelin.terraqueous.client.gui;

import com.google.common.base.Strings;

import java.awt.Point;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import dallelin.core.client.GuiFunctions;
import dallelin.core.client.Localization;
import dallelin.core.common.ColorHelper;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.terraqueous.common.item.ItemColorizer;
import dallelin.terraqueous.common.network.NetworkHandler;
import dallelin.terraqueous.common.network.PacketColorizer;

public class GuiColorizer extends GuiScreen
{

	/**
	 * The enum name doubles as the text of the matching mode button, which Button's draw compares
	 * to show the active mode as pressed.
	 */
	private enum Mode
	{
		RGB, HSL, HSV;
	}

	private enum ButtonType
	{
		/**
		 * Points are texture coordinates for the normal, hover and pressed looks. SLIDER and
		 * PRESETS hold nulls, which are never dereferenced: Button's draw returns early for SLIDER
		 * and fills a plain rectangle for PRESETS.
		 */
		MODE(new Point(0, 240), new Point(32, 240), new Point(64, 240)), ADD(new Point(30, 230), new Point(40, 230), new Point(50, 230)), SUBTRACT(new Point(0, 230), new Point(10, 230), new Point(20, 230)), ICON(new Point(60, 230), new Point(70, 230), new Point(80, 230)), SLIDER(null, null, null), PRESETS(null, null, null);

		private final Point normal, hover, pressed;

		private ButtonType(Point normal, Point hover, Point pressed)
		{
			this.normal = normal;
			this.hover = hover;
			this.pressed = pressed;
		}
	}

	private final static ResourceLocation texture = new ResourceLocation("terraqueous", "textures/gui/colorizer.png");

	private EntityPlayer user;
	private GuiTextField textField;
	private GuiButton selectedButton;

	/**
	 * Window size, used to centre it: winX = (field_146294_l - xSize) / 2, the same for winY with
	 * ySize.
	 */
	private int xSize = 138, ySize = 110;

	private Mode mode = Mode.HSL;
	/**
	 * Each slider lies in [0, 1]; every path that writes it clamps to that range.
	 */
	private float[] slider = { 0.5f, 1.0f, 0.5f };
	/**
	 * Starts at -1, which no clamped slider can equal, so the first draw is sure to call
	 * setupColors.
	 */
	private float[] lastSlider = { -1.0f, -1.0f, -1.0f };

	/**
	 * End colours for the second and third bars; only the HSL and HSV branches of setupColors set
	 * them, and only those modes draw with them.
	 */
	private int sColor = -1;
	private int lvColor = -1;
	private int resultColor = -1;
	private short resultIndex = 4096;
	/**
	 * Preview stack drawn over the result swatch; setupColors replaces it with one whose metadata
	 * comes from RGB16Helper.getSimpleColor.
	 */
	private ItemStack resultStack = new ItemStack(Blocks.field_150325_L, 1, EnumDyeColor.WHITE.func_176765_a());

	/**
	 * Preset slot n is shown by the button with id 12 + n; both arrays are reloaded from the held
	 * stack's NBT on every rebuild.
	 */
	private short[] presetIndex = new short[18];
	private String[] presetName = new String[18];

	/**
	 * -1 means no save dialog; 0 to 17 is the preset slot being named and saved.
	 */
	private byte savePreset = -1;

	/**
	 * Set by func_146284_a and acted on after the click loop; func_73866_w_ clears it first.
	 */
	private boolean needsUpdate = false;

	public GuiColorizer(EntityPlayer player)
	{
		super();
		this.user = player;

		ItemStack stack = this.user.func_184614_ca();
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemColorizer)
		{
			// Sliders are filled in HSL because that is the default mode; setupColors then
			// recomputes resultIndex from these slider values on the first draw.
			this.resultIndex = ((ItemColorizer) stack.func_77973_b()).getRGB16(stack);
			this.resultColor = RGB16Helper.getColor(this.resultIndex);
			this.setSliders(ColorHelper.colorToHSL(this.resultColor));
		}
	}

	@Override
	public void func_73866_w_()
	{
		// Builds the whole layout from scratch; it runs again after clicks that set needsUpdate
		// and from the key handler, so any layout state belongs here.
		int winX = (this.field_146294_l - this.xSize) / 2;
		int winY = (this.field_146295_m - this.ySize) / 2;

		this.needsUpdate = false;
		ItemStack stack = this.user.func_184614_ca();
		if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemColorizer)
		{
			NBTTagList tagList = ((ItemColorizer) stack.func_77973_b()).getNBTTagList(stack);
			// Reads slots 0 to 17 as compounds holding an "rgb16" short and a "name" string.
			for (byte preset = 0; preset < 18; preset++)
			{
				NBTTagCompound tagPresets = tagList.func_150305_b(preset);
				this.presetIndex[preset] = tagPresets.func_74765_d("rgb16");
				this.presetName[preset] = tagPresets.func_74779_i("name");
			}
		}

		// Clearing prevents duplicates on rebuild. Buttons are added so that each id equals its
		// position in the list, and the tooltip and key code fetch buttons by that position.
		this.field_146292_n.clear();
		this.field_146292_n.add(new Button(this, 0, winX + 17, winY + 12, 32, 10, ButtonType.MODE, "RGB"));
		this.field_146292_n.add(new Button(this, 1, winX + 53, winY + 12, 32, 10, ButtonType.MODE, "HSL"));
		this.field_146292_n.add(new Button(this, 2, winX + 89, winY + 12, 32, 10, ButtonType.MODE, "HSV"));
		// Ids 3 to 11 form three rows of subtract, slider and add; func_146284_a uses (id - 3) / 3
		// as the slider and (id - 3) % 3 as the role, so id 8 is slider 1, add.
		this.field_146292_n.add(new Button(this, 3, winX + 12, winY + 31, 10, 10, ButtonType.SUBTRACT));
		// The 50-wide slider button covers the bar from x 26 to 76, matching the 50 units used to
		// map the mouse to [0, 1].
		this.field_146292_n.add(new Button(this, 4, winX + 26, winY + 33, 50, 6, ButtonType.SLIDER));
		this.field_146292_n.add(new Button(this, 5, winX + 80, winY + 31, 10, 10, ButtonType.ADD));
		this.field_146292_n.add(new Button(this, 6, winX + 12, winY + 45, 10, 10, ButtonType.SUBTRACT));
		this.field_146292_n.add(new Button(this, 7, winX + 26, winY + 47, 50, 6, ButtonType.SLIDER));
		this.field_146292_n.add(new Button(this, 8, winX + 80, winY + 45, 10, 10, ButtonType.ADD));
		this.field_146292_n.add(new Button(this, 9, winX + 12, winY + 59, 10, 10, ButtonType.SUBTRACT));
		this.field_146292_n.add(new Button(this, 10, winX + 26, winY + 61, 50, 6, ButtonType.SLIDER));
		this.field_146292_n.add(new Button(this, 11, winX + 80, winY + 59, 10, 10, ButtonType.ADD));

		// Two rows of nine 8x8 swatches on a 12-pixel pitch; row 1, column 3 is index 12, id 24,
		// at winX + 53, winY + 90.
		for (byte row = 0; row < 2; row++)
		{
			for (byte col = 0; col < 9; col++)
			{
				int index = (row * 9) + col;
				this.field_146292_n.add(new Button(this, 12 + index, winX + 17 + (col * 12), winY + 78 + (row * 12), 8, 8, ButtonType.PRESETS, RGB16Helper.getColor(this.presetIndex[index])));
			}
		}

		// Save dialog: clearing field_146124_l on every existing button also stops Button's draw
		// from showing hover on them. Ids 30, 31 and 32 then sit at list positions 30 to 32.
		if (this.savePreset > -1)
		{
			for (GuiButton button : this.field_146292_n)
				button.field_146124_l = false;
			// The last argument picks the icon: Button draws it from texture x 10 * color, so 1, 2
			// and 3 give x 10, 20 and 30.
			this.field_146292_n.add(new Button(this, 30, winX + 78, winY + 59, 10, 10, ButtonType.ICON, 1));
			this.field_146292_n.add(new Button(this, 31, winX + 93, winY + 59, 10, 10, ButtonType.ICON, 2));
			this.field_146292_n.add(new Button(this, 32, winX + 35, winY + 59, 10, 10, ButtonType.ICON, 3));
			if (this.savePreset < 32)
			{
				// A fresh field is made on each rebuild while the dialog is open, so its text
				// starts empty.
				this.textField = new GuiTextField(33, this.field_146289_q, winX + 35, winY + 40, 68, 10);
				this.textField.func_146189_e(true);
				this.textField.func_146203_f(32);
				this.textField.func_146195_b(true);
				this.textField.func_146180_a("");
			}
		}
	}

	@Override
	public void func_73876_c()
	{
		// textField stays null until the save dialog has opened once.
		if (this.textField != null) this.textField.func_146178_a();
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// Draw order: background and bars, then every button, then the foreground, which draws
		// tooltips or the save dialog over the buttons.
		this.func_146276_q_();
		this.drawGuiContainerBackgroundLayer();
		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();
		GlStateManager.func_179140_f();
		GlStateManager.func_179097_i();

		for (GuiButton button : this.field_146292_n)
			button.func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);

		this.drawGuiContainerForegroundLayer(mouseX, mouseY, partialTicks);
		RenderHelper.func_74520_c();
		GlStateManager.func_179126_j();
		RenderHelper.func_74519_b();
	}

	private void drawGuiContainerBackgroundLayer()
	{
		int winX = (this.field_146294_l - this.xSize) / 2;
		int winY = (this.field_146295_m - this.ySize) / 2;

		GuiFunctions.enterDrawTextureStateWithBlend();
		this.field_146297_k.func_110434_K().func_110577_a(texture);
		this.func_73729_b(winX, winY, 0, 0, this.xSize, this.ySize);
		GuiFunctions.exitDrawTextureStateWithBlend();

		// Exact float comparison is enough, as any write to slider should trigger a recompute;
		// setupColors copies slider into lastSlider so this stays quiet until the next change.
		if (this.slider[0] != this.lastSlider[0] || this.slider[1] != this.lastSlider[1] || this.slider[2] != this.lastSlider[2]) this.setupColors();

		switch (this.mode)
		{
			case RGB:
				// RGB: each bar is a gradient between one pure channel and black.
				GuiFunctions.drawGradientRect(winX + 26, winY + 33, winX + 76, winY + 39, this.field_73735_i, 0xFFFF0000, 0xFF000000, 0xFF000000, 0xFFFF0000);
				GuiFunctions.drawGradientRect(winX + 26, winY + 47, winX + 76, winY + 53, this.field_73735_i, 0xFF00FF00, 0xFF000000, 0xFF000000, 0xFF00FF00);
				GuiFunctions.drawGradientRect(winX + 26, winY + 61, winX + 76, winY + 67, this.field_73735_i, 0xFF0000FF, 0xFF000000, 0xFF000000, 0xFF0000FF);
				break;
			case HSL:
				// HSL: the hue bar is a texture strip; saturation runs between sColor and mid
				// grey; lightness is split at x 51, black to lvColor and lvColor to white, so the
				// pure colour sits mid-bar.
				GuiFunctions.drawTextureScaled(winX + 26, winY + 33, 0, 250, 50, 6, 1.0, this.field_73735_i, new int[] { 77, 256 });
				GuiFunctions.drawGradientRect(winX + 26, winY + 47, winX + 76, winY + 53, this.field_73735_i, this.sColor, 0xFF7F7F7F, 0xFF7F7F7F, this.sColor);
				GuiFunctions.drawGradientRect(winX + 26, winY + 61, winX + 51, winY + 67, this.field_73735_i, this.lvColor, 0xFF000000, 0xFF000000, this.lvColor);
				GuiFunctions.drawGradientRect(winX + 51, winY + 61, winX + 76, winY + 67, this.field_73735_i, 0xFFFFFFFF, this.lvColor, this.lvColor, 0xFFFFFFFF);
				break;

			case HSV:
				GuiFunctions.drawTextureScaled(winX + 26, winY + 33, 0, 250, 50, 6, 1.0, this.field_73735_i, new int[] { 77, 256 });
				// HSV: saturation runs between sColor and white, value between lvColor and black.
				GuiFunctions.drawGradientRect(winX + 26, winY + 47, winX + 76, winY + 53, this.field_73735_i, this.sColor, 0xFFFFFFFF, 0xFFFFFFFF, this.sColor);
				GuiFunctions.drawGradientRect(winX + 26, winY + 61, winX + 76, winY + 67, this.field_73735_i, this.lvColor, 0xFF000000, 0xFF000000, this.lvColor);
				break;

			default:
				break;
		}

		// Knob x is winX + 24.75 + 50 * slider; a slider of 0.5 puts it at winX + 49.75.
		GuiFunctions.drawTextureScaled(winX + 24.75 + (50.0f * this.slider[0]), winY + 33, 0, 206, 10, 24, 0.25, this.field_73735_i, new int[0]);
		GuiFunctions.drawTextureScaled(winX + 24.75 + (50.0f * this.slider[1]), winY + 47, 0, 206, 10, 24, 0.25, this.field_73735_i, new int[0]);
		GuiFunctions.drawTextureScaled(winX + 24.75 + (50.0f * this.slider[2]), winY + 61, 0, 206, 10, 24, 0.25, this.field_73735_i, new int[0]);

		// Filled from resultIndex, not resultColor, so it shows the colour after snapping to the
		// RGB16 index.
		func_73734_a(winX + 94, winY + 34, winX + 126, winY + 66, RGB16Helper.getColor(this.resultIndex));

		// The save dialog panel covers part of the swatch, so the preview is drawn only when no
		// dialog is open.
		if (this.savePreset < 0)
		{
			GuiFunctions.enterRenderItemState();
			this.field_146296_j.func_180450_b(this.resultStack, winX + 110, winY + 50);
			GuiFunctions.exitRenderItemState();
		}
	}

	private void drawGuiContainerForegroundLayer(int mouseX, int mouseY, float partialTicks)
	{
		int winX = (this.field_146294_l - this.xSize) / 2;
		int winY = (this.field_146295_m - this.ySize) / 2;

		if (this.savePreset < 0)
		{
			// Inclusive bounds over the 32x32 swatch; when it is hovered, the preset tooltips are
			// skipped.
			if (mouseX >= winX + 94 && mouseY >= winY + 34 && mouseX <= winX + 126 && mouseY <= winY + 66)
			{
				// dye is 15 minus the preview stack's func_77952_i value, so 0 gives dye 15; it
				// indexes both EnumDyeColor.func_176766_a and ItemColorizer.colorcode.
				int dye = 15 - this.resultStack.func_77952_i();
				String dyename = EnumDyeColor.func_176766_a(dye).func_176762_d();
				String colorInfo = RGB16Helper.getTooltip(this.resultIndex) + "\u00a77 - \u00a7" + ItemColorizer.colorcode[dye] + dyename.substring(0, 1).toUpperCase() + dyename.substring(1);
				List<String> list = new ArrayList<String>();
				list.add(colorInfo);
				this.func_146283_a(list, mouseX, mouseY);
				return;
			}
			// Ids 12 to 29 are read by list position; only the first hovered swatch gets a
			// tooltip, with its name when one is set.
			for (int id = 12; id <= 29; id++)
			{
				GuiButton button = this.field_146292_n.get(id);
				if (button.func_146115_a())
				{
					List<String> list = new ArrayList<String>();
					if (!Strings.isNullOrEmpty(this.presetName[id - 12])) list.add(this.presetName[id - 12]);
					list.add(RGB16Helper.getTooltip(this.presetIndex[id - 12]));
					list.add("");
					list.add("\u00a77\u00a7o" + Localization.get("info.colorizer.preset.save.txt"));
					list.add("\u00a77\u00a7o" + Localization.get("info.colorizer.preset.load.txt"));
					this.func_146283_a(list, mouseX, mouseY);
					return;
				}
			}
		}
		else
		{
			// The panel is drawn after the general button pass, so buttons 30 to 32 are drawn
			// again to sit on top of it.
			GuiFunctions.enterDrawTextureStateWithBlend();
			this.field_146297_k.func_110434_K().func_110577_a(texture);
			this.func_73729_b(winX + 18, winY + 28, 154, 0, 102, 53);
			GuiFunctions.exitDrawTextureStateWithBlend();

			this.field_146292_n.get(30).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
			this.field_146292_n.get(31).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
			this.field_146292_n.get(32).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
			this.textField.func_146194_f();
		}
	}

	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		// Every button under the cursor is handled, whatever mouse button was pressed; a cancelled
		// Forge Pre event stops the loop, and a listener may swap in another button.
		for (GuiButton guibutton : this.field_146292_n)
		{
			if (guibutton.func_146116_c(this.field_146297_k, mouseX, mouseY))
			{
				GuiScreenEvent.ActionPerformedEvent.Pre event = new GuiScreenEvent.ActionPerformedEvent.Pre(this, guibutton, this.field_146292_n);
				if (MinecraftForge.EVENT_BUS.post(event)) break;
				guibutton = event.getButton();
				// Kept so the release handler can send the release to the same button.
				this.selectedButton = guibutton;
				guibutton.func_146113_a(this.field_146297_k.func_147118_V());
				this.func_146284_a(guibutton);
				if (this.equals(this.field_146297_k.field_71462_r)) MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.ActionPerformedEvent.Post(this, event.getButton(), this.field_146292_n));
			}
		}

		// The rebuild clears the button list, so it is held back until the loop over that list is
		// done.
		if (this.needsUpdate) this.func_73866_w_();
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// Only a release of mouse button 0 is passed on, and only once per press.
		if (this.selectedButton != null && state == 0)
		{
			this.selectedButton.func_146118_a(mouseX, mouseY);
			this.selectedButton = null;
		}
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		// Changing mode converts resultColor into the new model so the chosen colour stays the
		// same.
		if (button.field_146127_k >= 0 && button.field_146127_k <= 2)
		{
			if (button.field_146127_k == 0)
			{
				if (this.mode != Mode.RGB)
				{
					this.mode = Mode.RGB;
					this.setSliders(ColorHelper.colorToRGB(this.resultColor));
				}
			}
			else if (button.field_146127_k == 1)
			{
				if (this.mode != Mode.HSL)
				{
					this.mode = Mode.HSL;
					this.setSliders(ColorHelper.colorToHSL(this.resultColor));
				}
			}
			else if (button.field_146127_k == 2)
			{
				if (this.mode != Mode.HSV)
				{
					this.mode = Mode.HSV;
					this.setSliders(ColorHelper.colorToHSV(this.resultColor));
				}
			}
			// The bars' end colours follow the mode even when the converted sliders are unchanged.
			this.setupColors();
			return;
		}
		else if (button.field_146127_k >= 3 && button.field_146127_k <= 11)
		{
			// index / 3 picks the slider; index % 3 gives 0 for subtract, 1 for the bar and 2 for
			// add.
			int index = button.field_146127_k - 3;
			// Each step moves a slider by 0.01, so 0.5 minus one step is 0.49; clamping holds the
			// ends at 0 and 1.
			float step = 1.0f / 100.0f;

			if (index % 3 == 0) this.slider[index / 3] = MathHelper.func_76131_a(this.slider[index / 3] - step, 0.0f, 1.0f);
			else if (index % 3 == 2) this.slider[index / 3] = MathHelper.func_76131_a(this.slider[index / 3] + step, 0.0f, 1.0f);
			else
			{
				// Mouse x in GUI units, taken relative to the bar's left edge at winX + 26.
				double mx = ((double) Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c) - ((this.field_146294_l - this.xSize) / 2) - 26;
				double diff = mx - (int) mx;
				// The fractional pixel snaps to 0, 0.5 or 1, and the result is doubled and divided
				// by 100, i.e. divided by 50: mx 12.7 snaps to 13 and gives 0.26, and mx 20.45
				// gives 0.41.
				diff = diff < 0.4f ? 0.0d : diff > 0.6f ? 1.0d : 0.5d;
				this.slider[index / 3] = MathHelper.func_76131_a((float) ((((int) mx) + diff) * 2) / 100.0f, 0.0f, 1.0f);
			}
			return;
		}
		else if (button.field_146127_k >= 12 && button.field_146127_k <= 29)
		{
			int index = button.field_146127_k - 12;
			// The click loop does not filter mouse buttons, so the event button decides: left
			// loads the preset, right opens the save dialog, others do nothing.
			if (Mouse.getEventButton() == 0)
			{
				// Loading sets the colour and sliders; the next draw's setupColors then recomputes
				// resultIndex from those sliders.
				this.resultIndex = this.presetIndex[index];
				this.resultColor = RGB16Helper.getColor(this.resultIndex);
				switch (this.mode)
				{
					case RGB:
						this.setSliders(ColorHelper.colorToRGB(this.resultColor));
						return;

					case HSL:
						this.setSliders(ColorHelper.colorToHSL(this.resultColor));
						return;

					case HSV:
						this.setSliders(ColorHelper.colorToHSV(this.resultColor));
						return;

					default:
						break;
				}
			}
			else if (Mouse.getEventButton() == 1)
			{
				this.savePreset = (byte) index;
				this.needsUpdate = true;
				return;
			}
		}
		else if (button.field_146127_k == 30 || button.field_146127_k == 31)
		{
			// 30 confirms: the preset is written to the held stack and sent to the server. 31
			// cancels. Both close the dialog through a rebuild.
			if (button.field_146127_k == 30)
			{
				ItemStack stack = this.user.func_184614_ca();
				if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemColorizer) ((ItemColorizer) stack.func_77973_b()).setRGB16Preset(stack, this.savePreset, this.resultIndex, this.textField.func_146179_b());
				NetworkHandler.sendToServer(new PacketColorizer(this.savePreset, this.resultIndex, this.textField.func_146179_b()));
			}
			this.savePreset = -1;
			this.needsUpdate = true;
		}
		else if (button.field_146127_k == 32) this.textField.func_146180_a(this.textField.func_146179_b() + "\247"); // appends the formatting code character
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Outside the dialog, each key press is handled normally and then sends the current index
		// with slot -1 and an empty name.
		if (this.savePreset == -1)
		{
			super.func_73869_a(typedChar, keyCode);
			NetworkHandler.sendToServer(new PacketColorizer(-1, this.resultIndex, ""));
			return;
		}
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_RETURN)
		{
			// Enter confirms through the button-30 action. The rebuild runs here because
			// needsUpdate is only checked by the click handler.
			if (keyCode == Keyboard.KEY_ESCAPE) this.savePreset = -1;
			else this.func_146284_a(this.field_146292_n.get(30));
			this.func_73866_w_();
			return;
		}
		this.textField.func_146201_a(typedChar, keyCode);
	}

	/**
	 * Null or wrong-length input is ignored; values are clamped, and colours refresh on the next
	 * draw through the lastSlider check.
	 */
	private void setSliders(float[] values)
	{
		if (values != null && values.length == 3) for (byte index = 0; index < 3; index++)
			this.slider[index] = MathHelper.func_76131_a(values[index], 0.0f, 1.0f);
	}

	private void setupColors()
	{
		// Recording the values first keeps the draw-time comparison from calling this again until
		// a slider moves.
		this.lastSlider[0] = this.slider[0];
		this.lastSlider[1] = this.slider[1];
		this.lastSlider[2] = this.slider[2];

		switch (this.mode)
		{
			case RGB:
				this.resultColor = ColorHelper.rgbToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;

			case HSL:
				// sColor is the hue at full saturation and half lightness; lvColor keeps the
				// saturation at lightness 0.5, the midpoint where the lightness bar splits.
				this.sColor = ColorHelper.hslToColor(this.slider[0], 1.0f, 0.5f);
				this.lvColor = ColorHelper.hslToColor(this.slider[0], this.slider[1], 0.5f);
				this.resultColor = ColorHelper.hslToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;

			case HSV:
				// For HSV, sColor is the hue at full saturation and value, and lvColor is the
				// current hue and saturation at full value.
				this.sColor = ColorHelper.hsvToColor(this.slider[0], 1.0f, 1.0f);
				this.lvColor = ColorHelper.hsvToColor(this.slider[0], this.slider[1], 1.0f);
				this.resultColor = ColorHelper.hsvToColor(this.slider[0], this.slider[1], this.slider[2]);
				break;

			default:
				break;
		}
		// The colour is snapped to an RGB16 index, and the preview stack's metadata comes from
		// that index.
		this.resultIndex = RGB16Helper.getIndexFor(this.resultColor);
		int meta = RGB16Helper.getSimpleColor(this.resultIndex);
		this.resultStack = new ItemStack(Blocks.field_150325_L, 1, meta);
	}

	/**
	 * One class draws all button types: color is the fill for PRESETS and the icon number for
	 * ICON.
	 */
	private static class Button extends GuiButton
	{
		private final GuiColorizer gui;
		private final ButtonType type;
		private int color;

		Button(GuiColorizer gui, int id, int x, int y, int width, int height, ButtonType type)
		{
			this(gui, id, x, y, width, height, type, "", -1);
		}

		Button(GuiColorizer gui, int id, int x, int y, int width, int height, ButtonType type, String buttonText)
		{
			this(gui, id, x, y, width, height, type, buttonText, -1);
		}

		Button(GuiColorizer gui, int id, int x, int y, int width, int height, ButtonType type, int color)
		{
			this(gui, id, x, y, width, height, type, "", color);
		}

		Button(GuiColorizer gui, int id, int x, int y, int width, int height, ButtonType type, String buttonText, int color)
		{
			super(id, x, y, width, height, buttonText);
			this.gui = gui;
			this.type = type;
			this.color = color;
		}

		@Override
		public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
		{
			// Slider bars and knobs are drawn by the screen, so SLIDER buttons draw nothing but
			// still take clicks.
			if (!this.field_146125_m || this.type == ButtonType.SLIDER) return;

			// Hover needs field_146124_l and a half-open box, so x + width is already outside.
			this.field_146123_n = this.field_146124_l && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

			Point txPoint;
			// Mode buttons show pressed only for the active mode; other types show pressed while
			// hovered and left mouse is held.
			if (this.type == ButtonType.MODE) txPoint = this.gui.mode.toString().equals(this.field_146126_j) ? this.type.pressed : this.field_146123_n ? this.type.hover : this.type.normal;
			else txPoint = this.field_146123_n ? Mouse.isButtonDown(0) ? this.type.pressed : this.type.hover : this.type.normal;

			if (this.type == ButtonType.PRESETS) func_73734_a(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, this.field_146129_i + this.field_146121_g, this.color);
			else
			{
				GuiFunctions.enterDrawTextureStateWithBlend();
				mc.func_110434_K().func_110577_a(texture);
				this.func_73729_b(this.field_146128_h, this.field_146129_i, txPoint.x, txPoint.y, this.field_146120_f, this.field_146121_g);
				if (this.type == ButtonType.ICON) this.func_73729_b(this.field_146128_h, this.field_146129_i, 10 * this.color, 220, this.field_146120_f, this.field_146121_g);
				GuiFunctions.exitDrawTextureStateWithBlend();

				if (!Strings.isNullOrEmpty(this.field_146126_j))
				{
					// Centres the text with integer halves: width 32 and text width 19 give x + 16
					// - 9 = x + 7, and height 10 gives top y + 1.
					float left = this.field_146128_h + (this.field_146120_f / 2) - (mc.field_71466_p.func_78256_a(this.field_146126_j) / 2);
					float top = this.field_146129_i + (this.field_146121_g - 8) / 2;
					mc.field_71466_p.func_175065_a(this.field_146126_j, left + 0.5f, top + 0.6f, 0x1A1A1A, false);
				}
			}
		}
	}
}
