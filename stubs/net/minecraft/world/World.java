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
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	protected final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	protected final Map<BlockPos, TileEntity> tiles = new HashMap<BlockPos, TileEntity>();

	public World(boolean remote) { this.field_72995_K = remote; }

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
		for (EnumFacing facing : EnumFacing.values()) func_190524_a(pos.func_177972_a(facing), block, pos);
	}

	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos)
	{
		IBlockState state = func_180495_p(pos);
		if (!field_72995_K) state.func_177230_c().func_189540_a(state, this, pos, block, fromPos);
	}

	public void func_175646_b(BlockPos pos, TileEntity tile) {}

	public boolean func_72838_d(Entity entity)
	{
		entity.field_70170_p = this;
		field_72996_f.add(entity);
		return true;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box)
	{
		List<T> found = new ArrayList<T>();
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

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default)
	{
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isSideSolid(state, this, pos, side);
	}
}
