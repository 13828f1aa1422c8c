// Stand-in for Minecraft's GuiTextField: a one-line text box that takes typed keys; drawing does nothing.
package net.minecraft.client.gui;

public class GuiTextField
{
	private String text = "";
	private int maxStringLength = 32;
	private int cursorPosition;
	private int cursorCounter;
	private boolean isFocused;
	private boolean visible = true;

	public GuiTextField(int componentId, FontRenderer font, int x, int y, int width, int height) {}

	/** Sets the text, cut to the maximum length, with the cursor at its end. */
	public void func_146180_a(String text)
	{
		this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
		this.cursorPosition = this.text.length();
	}

	public String func_146179_b() { return text; }

	public void func_146203_f(int length)
	{
		this.maxStringLength = length;
		if (text.length() > length) func_146180_a(text);
	}

	public void func_146195_b(boolean focused) { this.isFocused = focused; }

	public void func_146189_e(boolean visible) { this.visible = visible; }

	public void func_146178_a() { ++cursorCounter; }

	/**
	 * Draws nothing in this stub, unlike Minecraft, which draws the box, its text and the cursor.
	 */
	public void func_146194_f() {}

	/**
	 * While focused: backspace and delete remove a character, home, end, left and right move the cursor, and an
	 * allowed character (not a control character, not the section sign) is inserted while there is room. True when
	 * the key was used.
	 */
	public boolean func_146201_a(char typedChar, int keyCode)
	{
		if (!isFocused) return false;
		// This stub has no selection, clipboard or Ctrl shortcuts, unlike Minecraft's box; each
		// key acts on the cursor alone.
		switch (keyCode)
		{
			case 14:
				if (cursorPosition > 0)
				{
					text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
					cursorPosition--;
				}
				return true;
			case 211:
				if (cursorPosition < text.length()) text = text.substring(0, cursorPosition) + text.substring(cursorPosition + 1);
				return true;
			case 199:
				cursorPosition = 0;
				return true;
			case 207:
				cursorPosition = text.length();
				return true;
			case 203:
				if (cursorPosition > 0) cursorPosition--;
				return true;
			case 205:
				if (cursorPosition < text.length()) cursorPosition++;
				return true;
			default:
				if (typedChar == '\u00a7' || typedChar < ' ' || typedChar == 127) return false;
				if (text.length() < maxStringLength)
				{
					text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
					cursorPosition++;
				}
				return true;
		}
	}
}
