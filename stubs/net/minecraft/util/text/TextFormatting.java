// Stand-in for Minecraft's TextFormatting: only the formatting codes this mod uses.
package net.minecraft.util.text;

public enum TextFormatting
{
	WHITE('f'), OBFUSCATED('k'), ITALIC('o');

	private final String controlString;

	private TextFormatting(char code) { this.controlString = "\u00a7" + code; }

	/** The section sign and the code, as put in front of text. */
	@Override
	public String toString() { return controlString; }
}
