// Stand-in for Minecraft's Chunk: a 16x16 column of the stand-in world, whose blocks and biomes the world itself keeps.
package net.minecraft.world.chunk;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;

public class Chunk
{
	public final int field_76635_g, field_76647_h;
	private final World world;

	public Chunk(World world, int x, int z)
	{
		this.world = world;
		this.field_76635_g = x;
		this.field_76647_h = z;
	}

	public World func_177412_p() { return world; }

	/** The biome of pos's column, as the world records it. */
	public Biome func_177411_a(BlockPos pos, BiomeProvider provider)
	{
		// The provider is ignored; Minecraft's Chunk reads its stored biomes and asks the provider
		// only where none is set.
		return world.func_180494_b(pos);
	}
}
