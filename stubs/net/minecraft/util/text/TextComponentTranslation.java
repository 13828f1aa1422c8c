// Stand-in for Minecraft's TextComponentTranslation: only the members this mod calls.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation implements ITextComponent
{
	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... formatArgs)
	{
		this.key = key;
		this.formatArgs = formatArgs;
	}

	public String func_150268_i() { return key; }

	public Object[] func_150271_j() { return formatArgs; }

	@Override
	public String func_150260_c() { return I18n.func_74837_a(key, formatArgs); }

	@Override
	public String func_150261_e() { return func_150260_c(); }

	/**
	 * Translated text in this stub; Minecraft's prints the key, arguments, siblings and style.
	 */
	@Override
	public String toString() { return func_150260_c(); }
}
