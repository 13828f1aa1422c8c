// Stand-in for Minecraft's GuiContainer: a screen over a container; slot clicks go to the container, drawing does nothing.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container container) { this.field_147002_h = container; }

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_146979_b(mouseX, mouseY);
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	protected void func_146979_b(int mouseX, int mouseY) {}

	/** Draws the tooltip of the slot under the mouse; drawing does nothing. */
	protected void func_191948_b(int mouseX, int mouseY) {}

	/** Is the point inside the rectangle given relative to the window's corner (one pixel of slack each side)? */
	protected boolean func_146978_c(int x, int y, int width, int height, int pointX, int pointY)
	{
		pointX -= field_147003_i;
		pointY -= field_147009_r;
		return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
	}

	/** Buttons first; then a left or right click on a slot (shift: quick move), or outside the window (throws the cursor stack). */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		// Middle clicks, drags and double clicks are ignored here, unlike Minecraft, which clones,
		// spreads and gathers stacks.
		if (mouseButton != 0 && mouseButton != 1) return;

		Slot slot = getSlotAtPosition(mouseX, mouseY);
		boolean outside = mouseX < field_147003_i || mouseY < field_147009_r || mouseX >= field_147003_i + field_146999_f || mouseY >= field_147009_r + field_147000_g;
		if (slot != null) func_184098_a(slot, slot.field_75222_d, mouseButton, func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
		else if (outside) func_184098_a(null, -999, mouseButton, ClickType.PICKUP);
	}

	protected void func_184098_a(Slot slot, int slotId, int mouseButton, ClickType type)
	{
		if (slot != null) slotId = slot.field_75222_d;
		// Calls the container directly, where Minecraft sends the click to the server through the
		// player controller.
		field_147002_h.func_184996_a(slotId, mouseButton, type, field_146297_k.field_71439_g);
	}

	private Slot getSlotAtPosition(int x, int y)
	{
		for (Slot slot : field_147002_h.field_75151_b)
			if (func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, x, y)) return slot;
		return null;
	}

	/** Escape or the inventory key closes the screen. */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Uses the fixed E key and ignores hotbar keys; Minecraft checks the inventory key
		// binding.
		if (keyCode == Keyboard.KEY_ESCAPE || keyCode == Keyboard.KEY_E) field_146297_k.func_147108_a(null);
	}

	@Override
	public void func_146281_b()
	{
		if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
	}
}
