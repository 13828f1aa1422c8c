// Stand-in for Minecraft's FontRenderer: measures text with the default font's widths; drawing does nothing.
package net.minecraft.client.gui;

public class FontRenderer
{
	public int field_78288_b = 9;

	/** Width in pixels: 6 per character (4 for a space), formatting codes (the section sign and the code after it) take none. */
	public int func_78256_a(String text)
	{
		if (text == null) return 0;
		int width = 0;
		for (int index = 0; index < text.length(); index++)
		{
			char c = text.charAt(index);
			// The bold code adds no extra pixel here, unlike Minecraft, which widens each bold
			// character by one.
			if (c == '\u00a7') index++;
			else width += c == ' ' ? 4 : 6;
		}
		return width;
	}

	public int func_78276_b(String text, int x, int y, int color) { return x + func_78256_a(text); }

	public int func_175063_a(String text, float x, float y, int color) { return (int) x + func_78256_a(text) + 1; }

	public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) { return (int) x + func_78256_a(text) + (dropShadow ? 1 : 0); }

	/** Draws the text wrapped to the width. */
	public void func_78279_b(String text, int x, int y, int wrapWidth, int color) {}
}
