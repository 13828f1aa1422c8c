// Stand-in for Minecraft's BlockDoublePlant: only the members this mod calls; two-block-tall plants by variant.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockDoublePlant extends BlockBush
{
	public static final PropertyEnum<BlockDoublePlant.EnumPlantType> field_176493_a = PropertyEnum.func_177709_a("variant", BlockDoublePlant.EnumPlantType.class);

	public BlockDoublePlant()
	{
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176493_a, BlockDoublePlant.EnumPlantType.SUNFLOWER));
	}

	public static final PropertyEnum<BlockDoublePlant.EnumBlockHalf> field_176492_b = PropertyEnum.func_177709_a("half", BlockDoublePlant.EnumBlockHalf.class);

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176492_b, field_176493_a); }

	/** The lower half keeps the kind (0..5); 8 marks the upper half. */
	@Override
	public net.minecraft.block.state.IBlockState func_176203_a(int meta)
	{
		// Here the upper half keeps the default sunflower kind, whereas Minecraft copies the kind
		// from the lower half into the actual state.
		if ((meta & 8) != 0) return func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);
		// Kind numbers 6 and 7 wrap round to sunflower and syringa here, whereas Minecraft reads
		// any number past 5 as sunflower.
		return func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER).func_177226_a(field_176493_a, BlockDoublePlant.EnumPlantType.values()[(meta & 7) % 6]);
	}

	@Override
	public int func_176201_c(net.minecraft.block.state.IBlockState state)
	{
		// There is no facing property, so the upper half is always 8, whereas Minecraft adds the
		// facing to the 8.
		return state.func_177229_b(field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER ? 8 : state.func_177229_b(field_176493_a).ordinal();
	}

	/** Both this block and the one above must be free. */
	@Override
	public boolean func_176196_c(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos) { return super.func_176196_c(world, pos) && world.func_175623_d(pos.func_177984_a()); }

	/** Sets the lower half at pos and the upper half above it. */
	public void func_176491_a(net.minecraft.world.World world, net.minecraft.util.math.BlockPos lowerPos, BlockDoublePlant.EnumPlantType variant, int flags)
	{
		world.func_180501_a(lowerPos, func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER).func_177226_a(field_176493_a, variant), flags);
		world.func_180501_a(lowerPos.func_177984_a(), func_176223_P().func_177226_a(field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER).func_177226_a(field_176493_a, variant), flags);
	}

	/** The upper half stands on the lower half, the lower half on soil under the upper half. */
	@Override
	public boolean func_180671_f(net.minecraft.world.World world, net.minecraft.util.math.BlockPos pos, net.minecraft.block.state.IBlockState state)
	{
		if (state.func_177230_c() != this) return super.func_180671_f(world, pos, state);
		if (state.func_177229_b(field_176492_b) == BlockDoublePlant.EnumBlockHalf.UPPER) return world.func_180495_p(pos.func_177977_b()).func_177230_c() == this;
		return world.func_180495_p(pos.func_177984_a()).func_177230_c() == this && super.func_180671_f(world, pos, state);
	}

	public static enum EnumBlockHalf implements IStringSerializable
	{
		UPPER, LOWER;

		@Override
		public String func_176610_l() { return this == UPPER ? "upper" : "lower"; }
	}

	public static enum EnumPlantType implements IStringSerializable
	{
		SUNFLOWER("sunflower"), SYRINGA("syringa"), GRASS("double_grass"), FERN("double_fern"), ROSE("double_rose"), PAEONIA("paeonia");

		private final String name;

		private EnumPlantType(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return name; }
	}
}
