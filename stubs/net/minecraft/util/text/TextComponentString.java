// Stand-in for Minecraft's TextComponentString: only the members this mod calls.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent
{
	private final String text;

	public TextComponentString(String text) { this.text = text; }

	@Override
	public String func_150260_c() { return text; }

	@Override
	public String func_150261_e() { return text; }

	/**
	 * Bare text in this stub; Minecraft's also prints siblings and style.
	 */
	@Override
	public String toString() { return text; }
}
