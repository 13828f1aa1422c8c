// Stand-in for Minecraft's World: block states and tile entities kept in maps; makes the calls into blocks the game makes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	protected final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	protected final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();

	public World(boolean remote) { this.field_72995_K = remote; }

	/** The biome of each column (keyed at height 0) that world generation set; other columns are plains. */
	private final Map<BlockPos, Biome> biomes = new HashMap<BlockPos, Biome>();

	@Override
	public Biome func_180494_b(BlockPos pos)
	{
		Biome biome = biomes.get(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()));
		return biome == null ? Biomes.field_76772_c : biome;
	}

	/** Stand-in bookkeeping: gives pos's column the biome, as world generation would. */
	public void setBiome(BlockPos pos, Biome biome) { biomes.put(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()), biome); }

	/** Particles are shown by the client's renderer, which draws nothing here. */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {}

	/** The world height: blocks exist from y 0 to 255. */
	public int func_72940_L() { return 256; }

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = states.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		TileEntity tile = tiles.get(pos);
		if (tile == null)
		{
			IBlockState state = func_180495_p(pos);
			if (state.func_177230_c().hasTileEntity(state))
			{
				tile = state.func_177230_c().createTileEntity(this, state);
				if (tile != null) func_175690_a(pos, tile);
			}
		}
		return tile;
	}

	/**
	 * The tile is stored whatever block is at pos, keyed by pos as passed; Minecraft keys it by
	 * pos.toImmutable(), keeps it only where the block has a tile entity, and invalidates a tile
	 * it replaces.
	 */
	public void func_175690_a(BlockPos pos, TileEntity tile)
	{
		tile.func_145834_a(this);
		tile.func_174878_a(pos);
		tile.func_145829_t();
		tiles.put(pos, tile);
		tile.onLoad();
	}

	public void func_175713_t(BlockPos pos)
	{
		TileEntity tile = tiles.remove(pos);
		if (tile != null) tile.func_145843_s();
	}

	/** Flags: 1 notifies neighbours, 2 sends the change to clients, 4 skips re-rendering. */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags)
	{
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
		IBlockState oldState = func_180495_p(pos);
		if (oldState == newState) return false;
		Block oldBlock = oldState.func_177230_c();
		Block newBlock = newState.func_177230_c();

		if (newBlock == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, newState);

		if (!field_72995_K && oldBlock != newBlock) oldBlock.func_180663_b(this, pos, oldState);
		TileEntity oldTile = tiles.get(pos);
		if (oldTile != null && oldTile.shouldRefresh(this, pos, oldState, newState)) func_175713_t(pos);
		if (!field_72995_K && oldBlock != newBlock) newBlock.func_176213_c(this, pos, newState);
		if (newBlock.hasTileEntity(newState) && tiles.get(pos) == null)
		{
			TileEntity tile = newBlock.createTileEntity(this, newState);
			if (tile != null) func_175690_a(pos, tile);
		}
		// Listeners hear every flag-2 change in this stub; Minecraft skips them on a client when
		// flag 4 is set too.
		if ((flags & 2) != 0) func_184138_a(pos, oldState, newState, flags);
		// Minecraft also updates nearby comparators here when the new state has comparator input;
		// this stub does not.
		if ((flags & 1) != 0) func_175685_c(pos, oldBlock, true);
		return true;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }
	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	public boolean func_175655_b(BlockPos pos, boolean dropBlock)
	{
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c().isAir(state, this, pos)) return false;
		if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void func_175685_c(BlockPos pos, Block block, boolean updateObservers)
	{
		// Neighbours are told in EnumFacing.values() order and updateObservers is ignored;
		// Minecraft visits west, east, down, up, north, south and with updateObservers also alerts
		// observer blocks.
		for (EnumFacing facing : EnumFacing.values()) func_190524_a(pos.func_177972_a(facing), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos)
	{
		IBlockState state = func_180495_p(pos);
		if (!field_72995_K) state.func_177230_c().func_189540_a(state, this, pos, block, fromPos);
	}

	public void func_175646_b(BlockPos pos, TileEntity tile) {}

	/** Told of block changes: on a server the player tracking that sends them to clients, on a client the renderer. */
	protected final List<IWorldEventListener> field_73021_x = new ArrayList<IWorldEventListener>();

	public void func_72954_a(IWorldEventListener listener) { field_73021_x.add(listener); }

	/** Sends the block at pos (with its tile's update) to the listeners. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags)
	{
		for (IWorldEventListener listener : new ArrayList<IWorldEventListener>(field_73021_x)) listener.func_184376_a(this, pos, oldState, newState, flags);
	}

	/** Recomputes the light at pos; the stand-in keeps no light levels, so nothing changes. */
	public boolean func_175664_x(BlockPos pos) { return false; }

	public boolean func_72838_d(Entity entity)
	{
		// A cancelled event refuses any entity in this stub; Minecraft still adds players and
		// entities flagged forceSpawn.
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinWorldEvent(entity, this))) return false;
		entity.field_70170_p = this;
		field_72996_f.add(entity);
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box)
	{
		List<T> found = new ArrayList<T>();
		// Spectating players are found in this stub; Minecraft's version of this call leaves them
		// out.
		for (Entity entity : field_72996_f)
			if (!entity.field_70128_L && clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) found.add((T) entity);
		return found;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box)
	{
		List<Entity> found = func_72872_a(Entity.class, box);
		found.remove(except);
		return found;
	}

	// -- Weather: rain and thunder strengths from 0 to 1, set by the host or a test.
	protected float field_73004_o;
	protected float field_73017_q;
	/** Lightning bolts and other weather effects in the world. */
	public final List<Entity> field_73007_j = new ArrayList<Entity>();

	public void func_72894_k(float strength) { this.field_73004_o = strength; }
	public void func_147442_i(float strength) { this.field_73017_q = strength; }
	/**
	 * partialTicks is ignored; Minecraft blends the previous and current tick's strengths by it.
	 */
	public float func_72867_j(float partialTicks) { return field_73004_o; }
	/** Thunder only counts as far as it rains. */
	public float func_72819_i(float partialTicks) { return field_73017_q * func_72867_j(partialTicks); }
	public boolean func_72896_J() { return func_72867_j(1.0F) > 0.2F; }
	public boolean func_72911_I() { return func_72819_i(1.0F) > 0.9F; }

	public boolean func_72942_c(Entity entity)
	{
		field_73007_j.add(entity);
		return true;
	}

	/** True when no block at or above pos stops light. */
	public boolean func_175710_j(BlockPos pos)
	{
		for (Map.Entry<BlockPos, IBlockState> entry : states.entrySet())
		{
			BlockPos at = entry.getKey();
			if (at.func_177958_n() == pos.func_177958_n() && at.func_177952_p() == pos.func_177952_p() && at.func_177956_o() >= pos.func_177956_o()
					&& entry.getValue().func_177230_c().getLightOpacity(entry.getValue(), this, at) > 0) return false;
		}
		return true;
	}

	/** Redraws the blocks between the corners; the stand-in draws nothing. */
	public void func_175704_b(BlockPos from, BlockPos to) {}

	private final GameRules worldRules = new GameRules();

	public GameRules func_82736_K() { return worldRules; }

	/** Sounds are heard by players; the stand-in plays nothing. */
	public void func_184133_a(net.minecraft.entity.player.EntityPlayer player, BlockPos pos, net.minecraft.util.SoundEvent sound, net.minecraft.util.SoundCategory category, float volume, float pitch) {}

	public void func_184148_a(net.minecraft.entity.player.EntityPlayer player, double x, double y, double z, net.minecraft.util.SoundEvent sound, net.minecraft.util.SoundCategory category, float volume, float pitch) {}

	/** World events are particles and sounds for nearby players; the stand-in shows nothing. */
	public void func_175718_b(int type, BlockPos pos, int data) {}

	/** Status bytes go to the clients' copies of the entity (animations); the server's copy keeps nothing. */
	public void func_72960_a(Entity entity, byte state) {}

	/** The collision boxes of the blocks inside the box; air has none. */
	public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box)
	{
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		int x1 = (int) Math.floor(box.field_72340_a) - 1, x2 = (int) Math.ceil(box.field_72336_d) + 1;
		int y1 = (int) Math.floor(box.field_72338_b) - 1, y2 = (int) Math.ceil(box.field_72337_e) + 1;
		int z1 = (int) Math.floor(box.field_72339_c) - 1, z2 = (int) Math.ceil(box.field_72334_f) + 1;
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				for (int z = z1; z < z2; z++)
				{
					BlockPos pos = new BlockPos(x, y, z);
					IBlockState state = func_180495_p(pos);
					if (!state.func_177230_c().isAir(state, this, pos)) state.func_177230_c().func_185477_a(state, this, pos, box, list, entity, false);
				}
		// Block boxes only; Minecraft also adds nearby entities' collision boxes, such as boats',
		// when entity is not null, and posts Forge's GetCollisionBoxesEvent.
		return list;
	}

	/**
	 * Walks the blocks the segment passes through and returns the first hit: air is passed through,
	 * and liquids too unless stopOnLiquid. Null when nothing is hit.
	 */
	public net.minecraft.util.math.RayTraceResult func_147447_a(net.minecraft.util.math.Vec3d start, net.minecraft.util.math.Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock)
	{
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		int x = (int) Math.floor(start.field_72450_a), y = (int) Math.floor(start.field_72448_b), z = (int) Math.floor(start.field_72449_c);
		int endX = (int) Math.floor(end.field_72450_a), endY = (int) Math.floor(end.field_72448_b), endZ = (int) Math.floor(end.field_72449_c);
		int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
		double deltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx), deltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy), deltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double maxX = dx == 0 ? Double.MAX_VALUE : deltaX * (dx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x);
		double maxY = dy == 0 ? Double.MAX_VALUE : deltaY * (dy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y);
		double maxZ = dz == 0 ? Double.MAX_VALUE : deltaZ * (dz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z);
		for (int steps = 0; steps < 200; steps++)
		{
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = func_180495_p(pos);
			Block block = state.func_177230_c();
			boolean liquid = state.func_185904_a().func_76224_d();
			// Any liquid stops the ray when stopOnLiquid; Minecraft's canCollideCheck for liquids
			// stops it only at source blocks.
			if (!block.isAir(state, this, pos) && (!liquid || stopOnLiquid) && (!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, pos) != Block.field_185506_k))
			{
				net.minecraft.util.math.RayTraceResult hit = block.func_180636_a(state, this, pos, start, end);
				if (hit != null) return hit;
			}
			// returnLastUncollidableBlock is ignored and a miss is always null; Minecraft can then
			// return a MISS result at the last block passed.
			if (x == endX && y == endY && z == endZ) return null;
			if (maxX < maxY && maxX < maxZ) { x += stepX; maxX += deltaX; }
			else if (maxY < maxZ) { y += stepY; maxY += deltaY; }
			else { z += stepZ; maxZ += deltaZ; }
		}
		return null;
	}

	// -- Time of day, scheduled block ticks and random block ticks.
	private long totalWorldTime;
	private long worldTime = 6000L;
	private final List<NextTickListEntry> pendingTicks = new ArrayList<NextTickListEntry>();
	private long nextTickEntryID;

	private static class NextTickListEntry
	{
		final BlockPos pos;
		final Block block;
		final long scheduledTime;
		final long tickEntryID;

		NextTickListEntry(BlockPos pos, Block block, long scheduledTime, long tickEntryID)
		{
			this.pos = pos;
			this.block = block;
			this.scheduledTime = scheduledTime;
			this.tickEntryID = tickEntryID;
		}
	}

	public long func_82737_E() { return totalWorldTime; }
	public long func_72820_D() { return worldTime; }
	public void func_72877_b(long time) { this.worldTime = time; }

	/** The sun's angle (0 at noon, 0.5 at midnight), as the game works it out from the time of day. */
	public float func_72826_c(float partialTicks)
	{
		// Always this overworld curve; in Minecraft the dimension computes it, and the Nether and
		// End give a fixed angle.
		float f = ((int) (worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
		if (f < 0.0F) ++f;
		if (f > 1.0F) --f;
		float f1 = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0D) / 2.0D);
		return f + (f1 - f) / 3.0F;
	}

	/** How far daylight is dimmed (0..11): by night, and by rain and thunder. */
	public int func_72967_a(float partialTicks)
	{
		float light = 1.0F - (float) (Math.cos(func_72826_c(partialTicks) * Math.PI * 2.0D) * 2.0D + 0.5D);
		light = Math.max(0.0F, Math.min(1.0F, light));
		light = 1.0F - light;
		light = (float) (light * (1.0D - func_72867_j(partialTicks) * 5.0F / 16.0D));
		light = (float) (light * (1.0D - func_72819_i(partialTicks) * 5.0F / 16.0D));
		light = 1.0F - light;
		return (int) (light * 11.0F);
	}

	/** Day while daylight is dimmed by less than 4; a thunderstorm darkens the day enough to count as night. */
	public boolean func_72935_r() { return func_72967_a(1.0F) < 4; }

	/**
	 * Asks for the block's updateTick at pos after delay ticks, if the block is still there then. As in the
	 * game, one tick is kept pending per position and block: a request while one is pending adds nothing.
	 */
	public void func_175684_a(BlockPos pos, Block block, int delay)
	{
		// A client world queues ticks in this stub too; Minecraft's client world drops them and
		// only WorldServer keeps a tick list.
		if (!func_175691_a(pos, block)) pendingTicks.add(new NextTickListEntry(pos, block, totalWorldTime + delay, nextTickEntryID++));
	}

	public boolean func_175691_a(BlockPos pos, Block block)
	{
		for (NextTickListEntry entry : pendingTicks) if (entry.pos.equals(pos) && entry.block == block) return true;
		return false;
	}

	/**
	 * Runs the scheduled ticks that are due, earliest first (all of them when runAllPending); a tick runs only
	 * while its block is still at its position. Ticks scheduled meanwhile wait for the next call. True when
	 * ticks are left.
	 */
	public boolean func_72955_a(boolean runAllPending)
	{
		List<NextTickListEntry> due = new ArrayList<NextTickListEntry>();
		for (NextTickListEntry entry : pendingTicks) if (runAllPending || entry.scheduledTime <= totalWorldTime) due.add(entry);
		pendingTicks.removeAll(due);
		due.sort((a, b) -> a.scheduledTime != b.scheduledTime ? Long.compare(a.scheduledTime, b.scheduledTime) : Long.compare(a.tickEntryID, b.tickEntryID));
		for (NextTickListEntry entry : due)
		{
			IBlockState state = func_180495_p(entry.pos);
			// Only the very same block runs its tick in this stub; Minecraft's Block.isEqualTo
			// also accepts associated blocks, such as a repeater's powered and unpowered forms.
			if (state.func_177230_c() == entry.block) entry.block.func_180650_b(this, entry.pos, state, field_73012_v);
		}
		return !pendingTicks.isEmpty();
	}

	/** One game tick: the clocks move on and the scheduled ticks that are due run. */
	public void func_72835_b()
	{
		++totalWorldTime;
		// Always advances in this stub; Minecraft moves the time of day only while doDaylightCycle
		// is true.
		++worldTime;
		func_72955_a(false);
	}

	/**
	 * Stand-in lever for the game's random block ticking, which picks blocks at random each tick: gives the
	 * block at pos its random tick now, if it takes random ticks. False when it takes none.
	 */
	public boolean tickBlockRandomly(BlockPos pos)
	{
		IBlockState state = func_180495_p(pos);
		if (!state.func_177230_c().func_149653_t()) return false;
		state.func_177230_c().func_180645_a(this, pos, state, field_73012_v);
		return true;
	}

	// -- Chunks, biomes, weather at a place, loaded blocks.
	private final net.minecraft.world.biome.BiomeProvider biomeProvider = new net.minecraft.world.biome.BiomeProvider(Biomes.field_76772_c);

	public net.minecraft.world.biome.BiomeProvider func_72959_q() { return biomeProvider; }

	public net.minecraft.world.chunk.Chunk func_175726_f(BlockPos pos) { return new net.minecraft.world.chunk.Chunk(this, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

	/** The stand-in keeps every chunk loaded: any position inside the world's height is loaded. */
	public boolean func_175667_e(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256; }

	/** Rain falls at pos while it rains, the sky is open above, and the biome is warm enough for rain (not snow) and not dry. */
	public boolean func_175727_C(BlockPos pos)
	{
		if (!func_72896_J() || !func_175710_j(pos)) return false;
		Biome biome = func_180494_b(pos);
		return biome.func_180626_a(pos) >= 0.15F && biome.func_76727_i() > 0.0F;
	}

	/** World events are sounds and particles for players near pos (except player); the stand-in shows nothing. */
	public void func_180498_a(net.minecraft.entity.player.EntityPlayer player, int type, BlockPos pos, int data) {}

	// -- Redstone power.

	/** The power coming from the block at pos on its side facing: a normal cube passes on the strong power it gets. */
	public int func_175651_c(BlockPos pos, EnumFacing facing)
	{
		IBlockState state = func_180495_p(pos);
		Block block = state.func_177230_c();
		boolean normalCube = block.func_149662_c(state) && block.func_149686_d(state) && !block.func_149744_f(state);
		return normalCube ? func_175676_y(pos) : block.func_180656_a(state, this, pos, facing);
	}

	/** Any side of pos gets power. */
	public boolean func_175640_z(BlockPos pos)
	{
		for (EnumFacing facing : EnumFacing.values()) if (func_175651_c(pos.func_177972_a(facing), facing) > 0) return true;
		return false;
	}

	/** The strongest strong power into pos from any side. */
	public int func_175676_y(BlockPos pos)
	{
		int power = 0;
		for (EnumFacing facing : EnumFacing.values())
		{
			BlockPos from = pos.func_177972_a(facing);
			IBlockState state = func_180495_p(from);
			power = Math.max(power, state.func_177230_c().func_176211_b(state, this, from, facing));
		}
		return power;
	}

	/** Whether the block may be placed at pos on side: nothing solid stands in its way and the block allows it. */
	public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity placer)
	{
		IBlockState current = func_180495_p(pos);
		AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
		if (box != null)
		{
			AxisAlignedBB placed = box.func_186670_a(pos);
			// Only living entities block placement in this stub; Minecraft checks each entity's
			// preventEntitySpawning flag, which boats and minecarts also set.
			for (Entity entity : field_72996_f) if (entity instanceof net.minecraft.entity.EntityLivingBase && !entity.field_70128_L && entity != placer && entity.func_174813_aQ().func_72326_a(placed)) return false;
		}
		return current.func_177230_c().isReplaceable(this, pos) && block.func_176198_a(this, pos, side);
	}

	public boolean isSideSolid(BlockPos pos, EnumFacing side) { return isSideSolid(pos, side, false); }

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		IBlockState state = func_180495_p(pos);
		// _default is never used; Forge returns it for a position outside the world or in an
		// unloaded or empty chunk.
		return state.func_177230_c().isSideSolid(state, this, pos, side);
	}
}
