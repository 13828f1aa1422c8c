// Stand-in for Minecraft's BlockLiquid: only the members this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;

public abstract class BlockLiquid extends Block
{
	/** 0 is a source; 1 to 7 flow further from it; 8 and up fall. */
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	/**
	 * There is no random ticking and no flowing here, unlike Minecraft's liquid, so the level
	 * changes only when it is set from outside.
	 */
	protected BlockLiquid(Material material)
	{
		super(material);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176367_b, 0));
	}

	@Override
	protected net.minecraft.block.state.BlockStateContainer func_180661_e() { return new net.minecraft.block.state.BlockStateContainer(this, field_176367_b); }

	@Override
	public net.minecraft.block.state.IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176367_b, meta); }

	@Override
	public int func_176201_c(net.minecraft.block.state.IBlockState state) { return state.func_177229_b(field_176367_b); }

	/** Liquids stop nothing that moves through them. */
	@Override
	public net.minecraft.util.math.AxisAlignedBB func_180646_a(net.minecraft.block.state.IBlockState state, net.minecraft.world.IBlockAccess world, net.minecraft.util.math.BlockPos pos) { return field_185506_k; }

	/** The part of the block above the liquid's surface for the level: (level + 1) / 9, a falling liquid counting as level 0. */
	public static float func_149801_b(int meta)
	{
		if (meta >= 8) meta = 0;
		return (float) (meta + 1) / 9.0F;
	}
}
