// Stand-in for Forge's DecorateBiomeEvent: only the members this mod calls.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DecorateBiomeEvent extends Event
{
	private final World world;
	private final Random rand;
	private final ChunkPos chunkPos;

	public DecorateBiomeEvent(World world, Random rand, ChunkPos chunkPos)
	{
		this.world = world;
		this.rand = rand;
		this.chunkPos = chunkPos;
	}

	public World getWorld() { return world; }

	public Random getRand() { return rand; }

	public ChunkPos getChunkPos() { return chunkPos; }

	/** The corner of the chunk being decorated. */
	public BlockPos getPos() { return chunkPos.getBlock(0, 0, 0); }

	public static class Post extends DecorateBiomeEvent
	{
		public Post(World world, Random rand, ChunkPos chunkPos) { super(world, rand, chunkPos); }
	}

	public static class Decorate extends DecorateBiomeEvent
	{
		private final EventType type;
		private final BlockPos placementPos;

		public Decorate(World world, Random rand, ChunkPos chunkPos, BlockPos placementPos, EventType type)
		{
			super(world, rand, chunkPos);
			this.type = type;
			this.placementPos = placementPos;
		}

		public EventType getType() { return type; }

		public BlockPos getPlacementPos() { return placementPos; }

		public static enum EventType
		{
			BIG_SHROOM, CACTUS, CLAY, DEAD_BUSH, DESERT_WELL, LILYPAD, FLOWERS, FOSSIL, GRASS, ICE, LAKE_WATER, LAKE_LAVA, PUMPKIN, REED, ROCK, SAND, SAND_PASS2, SHROOM, TREE, CUSTOM;
		}
	}
}
