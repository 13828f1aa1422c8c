// Stand-in for Minecraft's BlockEnchantmentTable: only the members this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityEnchantmentTable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A table three quarters of a block high, with the book's tile entity. */
public class BlockEnchantmentTable extends BlockContainer
{
	protected static final AxisAlignedBB field_185567_a = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D);

	/**
	 * There is no activation handler, so using this table opens no enchanting screen, unlike
	 * Minecraft's table.
	 */
	protected BlockEnchantmentTable() { super(Material.field_151576_e); }

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185567_a; }

	@Override
	public boolean func_149686_d(IBlockState state) { return false; }

	@Override
	public boolean func_149662_c(IBlockState state) { return false; }

	@Override
	public TileEntity func_149915_a(World world, int meta) { return new TileEntityEnchantmentTable(); }
}
