// Stand-in for Minecraft's EnumDyeColor: the sixteen dye colours with their metadata, names and colour values.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable
{
	WHITE(0, 15, "white", "white", 0xF9FFFE),
	ORANGE(1, 14, "orange", "orange", 0xF9801D),
	MAGENTA(2, 13, "magenta", "magenta", 0xC74EBD),
	LIGHT_BLUE(3, 12, "light_blue", "lightBlue", 0x3AB3DA),
	YELLOW(4, 11, "yellow", "yellow", 0xFED83D),
	LIME(5, 10, "lime", "lime", 0x80C71F),
	PINK(6, 9, "pink", "pink", 0xF38BAA),
	GRAY(7, 8, "gray", "gray", 0x474F52),
	SILVER(8, 7, "silver", "silver", 0x9D9D97),
	CYAN(9, 6, "cyan", "cyan", 0x169C9C),
	PURPLE(10, 5, "purple", "purple", 0x8932B8),
	BLUE(11, 4, "blue", "blue", 0x3C44AA),
	BROWN(12, 3, "brown", "brown", 0x835432),
	GREEN(13, 2, "green", "green", 0x5E7C16),
	RED(14, 1, "red", "red", 0xB02E26),
	BLACK(15, 0, "black", "black", 0x1D1D21);

	/**
	 * Unlike Minecraft, these colours carry no map colour, text formatting colour or float RGB
	 * array.
	 */
	private final int meta, dyeDamage, colorValue;
	private final String name, unlocalizedName;

	private EnumDyeColor(int meta, int dyeDamage, String name, String unlocalizedName, int colorValue)
	{
		this.meta = meta;
		this.dyeDamage = dyeDamage;
		this.name = name;
		this.unlocalizedName = unlocalizedName;
		this.colorValue = colorValue;
	}

	/** Wool and block metadata (white 0). */
	public int func_176765_a() { return meta; }

	/** Dye item damage (15 - metadata; bone meal is white). */
	public int func_176767_b() { return dyeDamage; }

	/** The unlocalized name, such as "lightBlue" or "silver". */
	public String func_176762_d() { return unlocalizedName; }

	/** The colour as 0xRRGGBB. */
	public int func_193350_e() { return colorValue; }

	public static EnumDyeColor func_176764_b(int meta) { return values()[meta < 0 || meta >= 16 ? 0 : meta]; }

	public static EnumDyeColor func_176766_a(int dyeDamage) { return func_176764_b(15 - (dyeDamage < 0 || dyeDamage >= 16 ? 0 : dyeDamage)); }

	@Override
	public String func_176610_l() { return name; }

	@Override
	public String toString() { return unlocalizedName; }
}
