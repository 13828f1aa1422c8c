// Stand-in for Minecraft's BlockTallGrass: dead bush, grass and fern; shears harvest the plant itself.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import com.google.common.collect.Lists;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.IShearable;

public class BlockTallGrass extends BlockBush implements IGrowable, IShearable
{
	public static final PropertyEnum<BlockTallGrass.EnumType> field_176497_a = PropertyEnum.func_177709_a("type", BlockTallGrass.EnumType.class);

	public BlockTallGrass()
	{
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176497_a, BlockTallGrass.EnumType.DEAD_BUSH));
	}

	@Override
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176497_a); }

	/**
	 * Numbers from 3 up wrap round here, so 4 gives grass, whereas Minecraft reads any number past
	 * 2 as a dead bush.
	 */
	@Override
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176497_a, BlockTallGrass.EnumType.values()[meta % 3]); }

	@Override
	public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176497_a).ordinal(); }

	@Override
	public boolean isReplaceable(IBlockAccess world, BlockPos pos) { return true; }

	/** Now and then a wheat seed; otherwise nothing without shears. */
	@Override
	public Item func_180660_a(IBlockState state, Random random, int fortune) { return random.nextInt(8) == 0 ? Items.field_151014_N : Items.field_190931_a; }

	/** Grass and fern grow; a dead bush does not. */
	@Override
	public boolean func_176473_a(net.minecraft.world.World world, BlockPos pos, IBlockState state, boolean isClient) { return state.func_177229_b(field_176497_a) != BlockTallGrass.EnumType.DEAD_BUSH; }

	@Override
	public boolean func_180670_a(net.minecraft.world.World world, Random random, BlockPos pos, IBlockState state) { return true; }

	/** Grows into the double plant of its kind where the block above is free. */
	@Override
	public void func_176474_b(net.minecraft.world.World world, Random random, BlockPos pos, IBlockState state)
	{
		BlockDoublePlant.EnumPlantType type = state.func_177229_b(field_176497_a) == BlockTallGrass.EnumType.FERN ? BlockDoublePlant.EnumPlantType.FERN : BlockDoublePlant.EnumPlantType.GRASS;
		if (Blocks.field_150398_cm.func_176196_c(world, pos)) Blocks.field_150398_cm.func_176491_a(world, pos, type, 2);
	}

	@Override
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return true; }

	@Override
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
	{
		return Lists.newArrayList(new ItemStack(Blocks.field_150329_H, 1, func_176201_c(world.func_180495_p(pos))));
	}

	public static enum EnumType implements IStringSerializable
	{
		DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

		private final String name;

		private EnumType(String name) { this.name = name; }

		@Override
		public String func_176610_l() { return name; }
	}
}
