// Stand-in for Minecraft's EnchantmentNameParts: random words shown on the enchanting options (the stand-in's own word list).
package net.minecraft.util;

import java.util.Random;

import net.minecraft.client.gui.FontRenderer;

public class EnchantmentNameParts
{
	private static final EnchantmentNameParts INSTANCE = new EnchantmentNameParts();
	private static final String[] WORDS = "ash bolt cinder dusk ember frost gale hollow iris jade kindle lumen mire north onyx pyre quill rune shade thorn umber vale wisp yarrow zephyr".split(" ");
	private final Random rand = new Random();

	public static EnchantmentNameParts func_178176_a() { return INSTANCE; }

	public void func_148335_a(long seed) { rand.setSeed(seed); }

	/** Three or four random words, cut to what fits on two lines of the width. */
	public String func_148334_a(FontRenderer font, int width)
	{
		int count = rand.nextInt(2) + 3;
		StringBuilder name = new StringBuilder();
		for (int index = 0; index < count; index++)
		{
			String word = WORDS[rand.nextInt(WORDS.length)];
			String longer = name.length() == 0 ? word : name + " " + word;
			if (font.func_78256_a(longer) > width * 2) break;
			name = new StringBuilder(longer);
		}
		return name.toString();
	}
}
