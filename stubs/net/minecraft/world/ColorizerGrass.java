// Stand-in for Minecraft's ColorizerGrass: the grass colour map (filled from the texture by the client; empty until then).
package net.minecraft.world;

public class ColorizerGrass
{
	private static int[] field_77481_a = new int[65536];

	public static void func_77479_a(int[] buffer) { field_77481_a = buffer; }

	/** The colour for a temperature and rainfall (each 0..1); rainfall counts only as far as it is warm. */
	public static int func_77480_a(double temperature, double rainfall)
	{
		rainfall = rainfall * temperature;
		int i = (int) ((1.0D - temperature) * 255.0D);
		int j = (int) ((1.0D - rainfall) * 255.0D);
		int k = j << 8 | i;
		return k > field_77481_a.length ? -65281 : field_77481_a[k];
	}
}
