// Stand-in for Minecraft's BiomeColorHelper: only the members this mod calls.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BiomeColorHelper
{
	/** The grass colour at pos, averaged over the 3x3 columns around it. */
	public static int func_180286_a(IBlockAccess world, BlockPos pos)
	{
		int red = 0, green = 0, blue = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++)
			{
				BlockPos at = pos.func_177982_a(dx, 0, dz);
				int color = world.func_180494_b(at).func_180627_b(at);
				red += (color & 0xFF0000) >> 16;
				green += (color & 0xFF00) >> 8;
				blue += color & 0xFF;
			}
		return (red / 9 & 255) << 16 | (green / 9 & 255) << 8 | blue / 9 & 255;
	}
}
