// Stand-in for Minecraft's BiomeProvider: the biome a world generates where nothing else was set.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider
{
	private final Biome biome;

	/** A provider that gives the one biome everywhere (like a single-biome world). */
	public BiomeProvider(Biome biome) { this.biome = biome; }

	public Biome func_180300_a(BlockPos pos, Biome defaultBiome) { return biome == null ? defaultBiome : biome; }
}
