// Replaces part of the maker's core library: conversions between packed colours and RGB, HSL and HSV.
package dallelin.core.common;

public class ColorHelper
{
	/** Red, green and blue of the colour, each 0..1. */
	public static float[] colorToRGB(int color)
	{
		return new float[] { (color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F };
	}

	/** Hue, saturation and lightness of the colour, each 0..1. */
	public static float[] colorToHSL(int color)
	{
		float[] rgb = colorToRGB(color);
		float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2])), min = Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
		float lightness = (max + min) / 2.0F, delta = max - min;
		float saturation = delta == 0.0F ? 0.0F : delta / (1.0F - Math.abs(2.0F * lightness - 1.0F));
		return new float[] { hue(rgb, max, delta), Math.min(1.0F, saturation), lightness };
	}

	/** Hue, saturation and value of the colour, each 0..1. */
	public static float[] colorToHSV(int color)
	{
		float[] rgb = colorToRGB(color);
		float max = Math.max(rgb[0], Math.max(rgb[1], rgb[2])), min = Math.min(rgb[0], Math.min(rgb[1], rgb[2]));
		float delta = max - min;
		return new float[] { hue(rgb, max, delta), max == 0.0F ? 0.0F : delta / max, max };
	}

	/** The opaque colour of red, green and blue given 0..1. */
	public static int rgbToColor(float red, float green, float blue)
	{
		return 0xFF000000 | channel(red) << 16 | channel(green) << 8 | channel(blue);
	}

	/** The opaque colour of hue, saturation and lightness given 0..1. */
	public static int hslToColor(float hue, float saturation, float lightness)
	{
		float chroma = (1.0F - Math.abs(2.0F * lightness - 1.0F)) * saturation;
		return fromHue(hue, chroma, lightness - chroma / 2.0F);
	}

	/** The opaque colour of hue, saturation and value given 0..1. */
	public static int hsvToColor(float hue, float saturation, float value)
	{
		float chroma = value * saturation;
		return fromHue(hue, chroma, value - chroma);
	}

	private static float hue(float[] rgb, float max, float delta)
	{
		if (delta == 0.0F) return 0.0F;
		float sector;
		if (max == rgb[0]) sector = (rgb[1] - rgb[2]) / delta;
		else if (max == rgb[1]) sector = (rgb[2] - rgb[0]) / delta + 2.0F;
		else sector = (rgb[0] - rgb[1]) / delta + 4.0F;
		float hue = sector / 6.0F;
		return hue < 0.0F ? hue + 1.0F : hue;
	}

	private static int fromHue(float hue, float chroma, float base)
	{
		float sector = (hue - (float) Math.floor(hue)) * 6.0F;
		float x = chroma * (1.0F - Math.abs(sector % 2.0F - 1.0F));
		float r, g, b;
		if (sector < 1.0F) { r = chroma; g = x; b = 0.0F; }
		else if (sector < 2.0F) { r = x; g = chroma; b = 0.0F; }
		else if (sector < 3.0F) { r = 0.0F; g = chroma; b = x; }
		else if (sector < 4.0F) { r = 0.0F; g = x; b = chroma; }
		else if (sector < 5.0F) { r = x; g = 0.0F; b = chroma; }
		else { r = chroma; g = 0.0F; b = x; }
		return rgbToColor(r + base, g + base, b + base);
	}

	private static int channel(float value)
	{
		return Math.round(Math.max(0.0F, Math.min(1.0F, value)) * 255.0F);
	}
}
