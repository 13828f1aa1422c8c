/*
 * A wood-material building block whose state carries a tree variant from PlantAPI. The integer
 * given to func_176203_a picks the variant through TreeType.byID, and func_176201_c returns that
 * variant's ID, so the two convert between the integer and the state; func_180651_a reuses the
 * same ID. It reports itself as wood, solid on every side, and burnable with fixed flammability
 * and spread values.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

public class BlockPlanks extends Block
{
	public BlockPlanks()
	{
		super(Material.field_151575_d);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185848_a);
		func_149711_c(2.0F);
		func_149752_b(10.0F);
		setHarvestLevel("axe", 0);
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, PlantAPI.TREEVARIANT); }
	@Override @SuppressWarnings("deprecation") public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, PlantAPI.TreeType.byID(meta)); }
	@Override public int func_176201_c(IBlockState state) { return PlantAPI.getTreeType(state).getID(); }
	@Override public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }
	@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 20; }
	@Override public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 5; }
	@Override public int func_180651_a(IBlockState state) { return func_176201_c(state); }
	@Override public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return true; }
	/**
	 * Casts the world argument to World, so this needs a World at runtime; the func_175676_y value
	 * is lowered by one and clamped to 0..15, e.g. 16 gives 15 and 0 gives 0.
	 */
	@Override public int func_180656_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return MathHelper.func_76125_a(((World)world).func_175676_y(pos) - 1, 0, 15); }
}
