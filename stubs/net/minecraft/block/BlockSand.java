// Stand-in for Minecraft's BlockSand: only the members this mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockSand extends Block
{
	public static final PropertyEnum<EnumType> field_176504_a = PropertyEnum.func_177709_a("variant", EnumType.class);

	/**
	 * This class extends Block rather than a falling block, so unlike Minecraft's sand it never
	 * falls.
	 */
	public BlockSand() { super(Material.field_151595_p); }

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176504_a); }

	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176504_a, EnumType.values()[meta & 1]); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176504_a).ordinal(); }

	@Override
	public int func_180651_a(IBlockState state) { return func_176201_c(state); }

	public static enum EnumType implements IStringSerializable
	{
		SAND, RED_SAND;

		@Override
		public String func_176610_l() { return name().toLowerCase(); }
	}
}
