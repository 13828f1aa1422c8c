// Stand-in for Minecraft's BlockLeaves: only the members this mod calls.
package net.minecraft.block;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * Leaves that decay: when a decayable leaf has been told to check (a trunk or leaf near it was
 * removed), its next tick looks for a block that sustains leaves within four steps through leaves,
 * and drops and removes the leaf when there is none.
 */
public abstract class BlockLeaves extends Block implements IShearable
{
	public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");
	public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");

	public BlockLeaves()
	{
		super(Material.field_151584_j);
		func_149675_a(true);
		func_149711_c(0.2F);
		func_149672_a(SoundType.field_185850_c);
	}

	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		for (int x = -1; x <= 1; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -1; z <= 1; z++)
				{
					BlockPos near = pos.func_177982_a(x, y, z);
					IBlockState nState = world.func_180495_p(near);
					if (nState.func_177230_c().isLeaves(nState, world, near)) nState.func_177230_c().beginLeavesDecay(nState, world, near);
				}
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random)
	{
		if (world.field_72995_K || !state.func_177229_b(field_176236_b) || !state.func_177229_b(field_176237_a)) return;

		if (isSustained(world, pos)) world.func_180501_a(pos, state.func_177226_a(field_176236_b, false), 4);
		else
		{
			func_176226_b(world, pos, state, 0);
			world.func_175698_g(pos);
		}
	}

	private boolean isSustained(World world, BlockPos pos)
	{
		Set<BlockPos> seen = new HashSet<BlockPos>();
		Set<BlockPos> front = new HashSet<BlockPos>();
		front.add(pos);
		seen.add(pos);
		for (int step = 0; step < 4; step++)
		{
			Set<BlockPos> next = new HashSet<BlockPos>();
			for (BlockPos leaf : front)
				for (EnumFacing facing : EnumFacing.values())
				{
					BlockPos near = leaf.func_177972_a(facing);
					IBlockState nState = world.func_180495_p(near);
					if (nState.func_177230_c().canSustainLeaves(nState, world, near)) return true;
					if (seen.add(near) && nState.func_177230_c().isLeaves(nState, world, near)) next.add(near);
				}
			front = next;
		}
		return false;
	}

	@Override
	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos)
	{
		if (!state.func_177229_b(field_176236_b)) world.func_180501_a(pos, state.func_177226_a(field_176236_b, true), 4);
	}

	@Override
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }

	/**
	 * These leaves are always non-opaque, whereas Minecraft's leaves are opaque when fancy
	 * graphics are off.
	 */
	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }

	@Override
	public abstract List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune);
}
