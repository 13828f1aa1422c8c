// Replaces part of the maker's core library: the 4096-colour index (16 levels per channel, red high) and its conversions.
package dallelin.core.common.rgb16;

import net.minecraft.item.EnumDyeColor;

public class RGB16Helper
{
	/** The opaque colour of the index: each level 0..15 becomes 0..255. */
	public static int getColor(short index)
	{
		byte[] values = getValuesFrom(index);
		return 0xFF000000 | values[0] * 17 << 16 | values[1] * 17 << 8 | values[2] * 17;
	}

	/** The red, green and blue levels (0..15) of the index. */
	public static byte[] getValuesFrom(short index)
	{
		return new byte[] { (byte) (index >> 8 & 15), (byte) (index >> 4 & 15), (byte) (index & 15) };
	}

	/** The index of red, green and blue levels, each clamped to 0..15. */
	public static short getIndexFor(int red, int green, int blue)
	{
		return (short) (level(red) << 8 | level(green) << 4 | level(blue));
	}

	/** The index nearest to an RGB colour (0xRRGGBB). */
	public static short getIndexFor(int rgb)
	{
		return getIndexFor(Math.round((rgb >> 16 & 255) / 17.0F), Math.round((rgb >> 8 & 255) / 17.0F), Math.round((rgb & 255) / 17.0F));
	}

	/** The index nearest to the dye's colour. */
	public static short getIndexFor(EnumDyeColor color)
	{
		return getIndexFor(color.func_193350_e());
	}

	/**
	 * The index of a dye colour by name, in any of the usual forms: "white", "dyeWhite", "light_blue", "lightBlue",
	 * "dyeLightBlue", "silver", "light_gray". -1 for a name that is no dye colour.
	 */
	public static short getIndexFor(String name)
	{
		EnumDyeColor color = dyeFor(name);
		return color == null ? -1 : getIndexFor(color);
	}

	/** The metadata (0..15, white 0) of the dye colour nearest to the index. */
	public static byte getSimpleColor(short index)
	{
		int color = getColor(index);
		EnumDyeColor nearest = EnumDyeColor.WHITE;
		int best = Integer.MAX_VALUE;
		for (EnumDyeColor dye : EnumDyeColor.values())
		{
			int value = dye.func_193350_e();
			int dr = (color >> 16 & 255) - (value >> 16 & 255), dg = (color >> 8 & 255) - (value >> 8 & 255), db = (color & 255) - (value & 255);
			int distance = dr * dr + dg * dg + db * db;
			if (distance < best)
			{
				best = distance;
				nearest = dye;
			}
		}
		return (byte) nearest.func_176765_a();
	}

	/** A tooltip line showing the red, green and blue levels in hex, each in its colour. */
	public static String getTooltip(short index)
	{
		byte[] values = getValuesFrom(index);
		return String.format("\u00a77RGB16: \u00a7c%X\u00a7a%X\u00a79%X", values[0], values[1], values[2]);
	}

	private static EnumDyeColor dyeFor(String name)
	{
		if (name == null) return null;
		String key = name.replace("_", "").toLowerCase();
		if (key.startsWith("dye") && key.length() > 3) key = key.substring(3);
		for (EnumDyeColor dye : EnumDyeColor.values())
		{
			if (key.equals(dye.func_176610_l().replace("_", "")) || key.equals(dye.func_176762_d().toLowerCase())) return dye;
			if (dye == EnumDyeColor.SILVER && key.equals("lightgray")) return dye;
		}
		return null;
	}

	private static int level(int value)
	{
		return Math.max(0, Math.min(15, value));
	}
}
