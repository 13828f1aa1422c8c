/*
 * Shared helpers for the world generators: picking a random column in the chunk, finding the top
 * free block of a column, and asking Forge's terrain bus whether a kind of decoration may run.
 */
package dallelin.terraqueous.common.worldgen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * The base of the world generators: one call decorates the chunk whose corner is pos.
 */
public abstract class GenBase
{
	/** Generators that must have sky look for the top of the column from above. */
	protected boolean mustHaveSky = true;
	/** Generators that ignore the biome take every kind everywhere. */
	protected boolean ignoreBiome = false;

	public abstract void generate(Random random, World world, BlockPos pos, ChunkPos chunkPos);

	/** A random column in the chunk, offset by 8 as decoration is, so it stays inside the loaded area. */
	protected BlockPos getRandomXZ(Random random, BlockPos pos)
	{
		// Offsets range from 8 to 23 on x and z, so for a chunk at corner 0, 0 the columns are
		// picked from 8 to 23.
		return pos.func_177982_a(random.nextInt(16) + 8, 0, random.nextInt(16) + 8);
	}

	/** The first free spot on top of the ground in the column of pos. */
	protected BlockPos getTopBlock(World world, BlockPos pos)
	{
		// With sky, the search starts at the top of the world and walks down; otherwise it starts
		// at y 1 and walks up.
		BlockPos sPos = new BlockPos(pos.func_177958_n(), mustHaveSky ? world.func_72940_L() - 1 : 1, pos.func_177952_p());
		// Walking down stops above the first non-air block, or at y 0. Walking up stops at the
		// first air block with a non-air block below it, so cave floors count too; the height
		// limit ends the search if no such spot exists.
		if (mustHaveSky)
		{
			while (sPos.func_177956_o() > 0 && world.func_175623_d(sPos.func_177977_b())) sPos = sPos.func_177977_b();
		}
		else
		{
			while (sPos.func_177956_o() < world.func_72940_L() - 1 && !(world.func_175623_d(sPos) && !world.func_175623_d(sPos.func_177977_b()))) sPos = sPos.func_177984_a();
		}
		return sPos;
	}

	/** Other mods may deny each kind of decoration through the terrain event bus. */
	protected boolean canGenerateType(World world, ChunkPos chunkPos, Random random, DecorateBiomeEvent.Decorate.EventType type)
	{
		DecorateBiomeEvent.Decorate event = new DecorateBiomeEvent.Decorate(world, random, chunkPos, null, type);
		// The event is posted with a null block position. A handler's DENY skips that kind of
		// decoration, while DEFAULT or ALLOW lets it run.
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}
}
