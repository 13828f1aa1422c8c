// Stand-in for Minecraft's Biome: only the members this mod calls.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;

public class Biome
{
	public static final RegistryNamespaced<ResourceLocation, Biome> field_185377_q = new RegistryNamespaced<ResourceLocation, Biome>();

	/** The flowers bone meal may grow on grass in this biome, each with its weight (Forge's flower list). */
	public final List<FlowerEntry> flowers = new ArrayList<FlowerEntry>();
	private final String biomeName;
	private final float temperature;
	private final float rainfall;

	/**
	 * The flower list starts empty here, but Forge's Biome constructor adds default dandelion and
	 * poppy entries.
	 */
	public Biome(String biomeName, float temperature, float rainfall)
	{
		this.biomeName = biomeName;
		this.temperature = temperature;
		this.rainfall = rainfall;
	}

	/** The biome's temperature, falling by 0.05 per 30 blocks above height 64 (the game also adds a little noise there). */
	public float func_180626_a(BlockPos pos)
	{
		return pos.func_177956_o() > 64 ? temperature - (pos.func_177956_o() - 64) * 0.05F / 30.0F : temperature;
	}

	public float func_76727_i() { return rainfall; }

	/** The grass colour at pos, from the grass colour map by temperature and rainfall. */
	public int func_180627_b(BlockPos pos)
	{
		double temp = Math.max(0.0F, Math.min(1.0F, func_180626_a(pos)));
		double rain = Math.max(0.0F, Math.min(1.0F, func_76727_i()));
		// This returns the colour as it is; Forge's Biome also passes it through an event that
		// lets handlers change it.
		return net.minecraft.world.ColorizerGrass.func_77480_a(temp, rain);
	}

	@Override
	public String toString() { return biomeName; }

	public void addFlower(IBlockState state, int weight) { flowers.add(new FlowerEntry(state, weight)); }

	public static class FlowerEntry
	{
		public final IBlockState state;
		public final int itemWeight;

		public FlowerEntry(IBlockState state, int weight)
		{
			this.state = state;
			this.itemWeight = weight;
		}
	}
}
