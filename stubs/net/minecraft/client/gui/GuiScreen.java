// Stand-in for Minecraft's GuiScreen: buttons, mouse and key input from the LWJGL stand-in; drawing does nothing.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	protected FontRenderer field_146289_q;
	protected RenderItem field_146296_j;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	public int field_146294_l;
	public int field_146295_m;
	private GuiButton selectedButton;

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146296_j = mc.func_175599_af();
		this.field_146294_l = width;
		this.field_146295_m = height;
		// No Forge InitGuiEvent Pre or Post is posted around this clear and init, so handlers can
		// neither add buttons nor skip the init call as they can in Forge.
		this.field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {}

	/** Called once a tick while the screen is open. */
	public void func_73876_c() {}

	public boolean func_73868_f() { return true; }

	public void func_146276_q_() {}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (int index = 0; index < field_146292_n.size(); index++) field_146292_n.get(index).func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
	}

	public void func_146283_a(List<String> lines, int x, int y) {}

	/** Handles every queued mouse event, then every queued key event. */
	public void func_146269_k() throws IOException
	{
		while (Mouse.next()) func_146274_d();
		while (Keyboard.next()) func_146282_l();
	}

	/** Turns the current mouse event (window pixels, y from the bottom) into a click or release in screen coordinates. */
	public void func_146274_d() throws IOException
	{
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		// Minecraft also turns movement with a button held into a drag call. Here an event with no
		// button change is dropped.
		if (Mouse.getEventButtonState()) func_73864_a(x, y, button);
		else if (button != -1) func_146286_b(x, y, button);
	}

	public void func_146282_l() throws IOException
	{
		char character = Keyboard.getEventCharacter();
		if (Keyboard.getEventKey() == 0 && character >= ' ' || Keyboard.getEventKeyState()) func_73869_a(character, Keyboard.getEventKey());
	}

	/** A left click presses the button under the mouse. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (mouseButton != 0) return;
		for (int index = 0; index < field_146292_n.size(); index++)
		{
			GuiButton button = field_146292_n.get(index);
			if (button.func_146116_c(field_146297_k, mouseX, mouseY))
			{
				// Unlike Minecraft with Forge, no ActionPerformedEvent is posted and no click
				// sound is asked for before the button's action runs.
				selectedButton = button;
				func_146284_a(button);
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (selectedButton != null && state == 0)
		{
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	protected void func_146284_a(GuiButton button) throws IOException {}

	/** Escape closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
	}

	public void func_146281_b() {}

	public static boolean func_146272_n() { return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT); }
}
