/*
 * Computes foliage tint colours for the mod's tree and vine types from the lookup tables in
 * colorBuffer. A world position is averaged over the 3x3 block columns around it, and each
 * sample's biome temperature and rainfall are clamped to 0..1. Those two values become a 16-bit
 * index into one of four tables, picked by the foliage type. getRenderColor skips the world and
 * uses fixed values 0.5 and 1.0. This class only reads colorBuffer, whose entries start at zero.
 */
package dallelin.terraqueous.client.misc;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.terraqueous.api.plant.PlantAPI;

@SideOnly(Side.CLIENT)
public class FoliageColor
{
	private static FoliageColor INSTANCE = new FoliageColor();
	/**
	 * Four tables of 65536 colours, selected by EnumFoliage bufferIndex (0 to 3) and indexed by
	 * the point from getFoliagePoint.
	 */
	public static int[][] colorBuffer = new int[4][65536];
	
	public static int getRenderColor(EnumFoliage foliage)
	{
		return INSTANCE.getBiomeFoliageColor(0.5D, 1.0D, foliage);
	}
	
	public static int getBiomeColor(IBlockAccess world, BlockPos pos, EnumFoliage foliage)
	{
		return INSTANCE.getBiomeFoliageColor(world, pos, foliage);
	}
	
	private int getBiomeFoliageColor(IBlockAccess world, BlockPos pos, EnumFoliage foliage)
	{
        int red = 0;
        int green = 0;
        int blue = 0;

        // Samples the nine columns x-1..x+1 and z-1..z+1 at the same y, each with its own biome.
        for (int sZ = -1; sZ <= 1; ++sZ)
        {
            for (int sX = -1; sX <= 1; ++sX)
            {
            	BlockPos sPos = pos.func_177982_a(sX, 0, sZ);
                int color = getBiomeFoliageColor(world.func_180494_b(sPos), sPos, foliage);
                red += (color & 16711680) >> 16;
                green += (color & 65280) >> 8;
                blue += color & 255;
            }
        }

        // Integer division by 9 averages each channel; nine 0..255 values sum to at most 2295, and
        // the result carries no alpha byte.
        return (((red/9) & 255) << 16) | ((green/9) & 255) << 8 | (blue/9) & 255;
	}
	
	private int getBiomeFoliageColor(Biome biome, BlockPos pos, EnumFoliage foliage)
	{
		// Clamping keeps getFoliagePoint's values within 0..252, so the index stays inside the
		// 65536-entry table.
		double temperature = MathHelper.func_76131_a(biome.func_180626_a(pos), 0.0F, 1.0F);
		double rainfall = MathHelper.func_76131_a(biome.func_76727_i(), 0.0F, 1.0F);		
		return getBiomeFoliageColor(temperature, rainfall, foliage);
	}
	
	private int getBiomeFoliageColor(double temperature, double rainfall, EnumFoliage foliage)
	{
		// A null foliage type yields plain white instead of a table lookup.
		if (foliage == null) return 0xFFFFFF;		
		int colorPoint = getFoliagePoint(temperature, rainfall, foliage.useAlt());
		return (colorBuffer[foliage.getBufferIndex()][colorPoint]);
	}
	
	private int getFoliagePoint(double temperature, double rainfall, boolean useAlt)
	{
        // Scaling rainfall by temperature means it never exceeds temperature.
        rainfall *= temperature;
        // Example for getRenderColor (0.5, 1.0): rainfall becomes 0.5 and both values are 126. The
        // alt point is 126<<8|127 = 32383. The normal point is 126<<8|382 = 32638. The largest
        // possible points are 64765 and 65020.
        int valueT = (int)((1.0D - temperature) * 252);
        int valueR = (int)((1.0D - rainfall) * 252);
        
        if (useAlt)
        {
        	++valueR;
        	return (valueT << 8 | valueR);
        }
        else
        {
        	valueT += 256;
        	return (valueR << 8 | valueT);
        }
	}
	
	/**
	 * Ties each foliage type to a colour table and to the alt or normal index layout.
	 */
	public enum EnumFoliage
	{
		APPLE(0, false),
		CHERRY(2, true),
		ORANGE(1, true),
		PEAR(0, false),
		PEACH(1, true),
		MANGO(1, false),
		LEMON(0, true),
		PLUM(2, false),
		COCONUT(0, true),
		BANANA(0, false),
		GRAPEVINE(0, false),
		LIFEVINE(3, false),
		DEATHVINE(3, true)
		;
		
		private final int bufferIndex;
		private final boolean useAlt;
		
		private EnumFoliage(int bufferIndex, boolean useAlt)
		{
			this.bufferIndex = bufferIndex;
			this.useAlt = useAlt;
		}
		
		private int getBufferIndex() { return bufferIndex; }
		private boolean useAlt() { return useAlt; }
		
		/**
		 * Returns null for a null type or any TreeType without a case here, which
		 * getBiomeFoliageColor turns into white.
		 */
		public static EnumFoliage getFoliage(PlantAPI.TreeType type)
		{
			if (type == null) return null;
			
			switch (type)
			{
				case APPLE: return APPLE;
				case CHERRY: return CHERRY;
				case ORANGE: return ORANGE;
				case PEAR: return PEAR;
				case PEACH: return PEACH;
				case MANGO: return MANGO;
				case LEMON: return LEMON;
				case PLUM: return PLUM;
				case COCONUT: return COCONUT;
				case BANANA: return BANANA;
				default: return null;
			}
		}
		
		public static EnumFoliage getFoliage(PlantAPI.PlantType type)
		{
			if (type == null) return null;
			
			switch (type)
			{
				case GRAPEVINE: return GRAPEVINE;
				case LIFEVINE: return LIFEVINE;
				case DEATHVINE: return DEATHVINE;
				default: return null;
			}
		}
	}
}
