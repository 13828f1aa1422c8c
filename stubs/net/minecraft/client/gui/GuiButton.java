// Stand-in for Minecraft's GuiButton: position, state and hit test; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

public class GuiButton extends Gui
{
	public int field_146120_f = 200;
	public int field_146121_g = 20;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;
	protected boolean field_146123_n;

	public GuiButton(int id, int x, int y, String text) { this(id, x, y, 200, 20, text); }

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	/** Notes whether the mouse is over the button; nothing is drawn. */
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		// Minecraft's version also calls the button's drag hook from here. This stub only sets the
		// hover flag.
		if (field_146125_m) field_146123_n = isInside(mouseX, mouseY);
	}

	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) { return field_146124_l && field_146125_m && isInside(mouseX, mouseY); }

	public void func_146118_a(int mouseX, int mouseY) {}

	/** The click sound; playing does nothing. */
	public void func_146113_a(SoundHandler soundHandler) {}

	public boolean func_146115_a() { return field_146123_n; }

	private boolean isInside(int mouseX, int mouseY)
	{
		return mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
	}
}
