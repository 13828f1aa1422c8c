/*
 * Provides a second BlockTypeBase block type, whose states are keyed by PlantAPI.TREEVARIANT and
 * whose metadata maps through PlantAPI.TreeType.byID. Particle state ids are taken from the
 * matching state of Values.blockPlanks when that block exists. Fire behaviour depends on the
 * BlockTypeBase.EnumType value read from the world. func_185481_k returns true for type value 5
 * and leaves every other value to the superclass.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;

public class BlockTypeEarth extends BlockTypeBase
{
	public BlockTypeEarth()
	{
		super(Material.field_151575_d);
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185848_a);
		func_149711_c(2.0F);
		func_149752_b(5.0F);
		setHarvestLevel("axe", 0);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { VARIANT, PlantAPI.TREEVARIANT });
	}

	@Override
	public IBlockState getBlockType(IBlockState state, byte meta)
	{
		return state.func_177226_a(PlantAPI.TREEVARIANT, PlantAPI.TreeType.byID(meta));
	}

	@Override
	protected int getParticleStateId(IBlockState state)
	{
		// If Values.blockPlanks is null, the id of this block's own state is used instead.
		if (Values.blockPlanks != null) state = Values.blockPlanks.func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, PlantAPI.getTreeType(state));
		return Block.func_176210_f(state);
	}

	@Override
	protected int getParticleStateId(int type)
	{
		if (Values.blockPlanks != null) return Block.func_176210_f(Values.blockPlanks.func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, PlantAPI.TreeType.byID(type)));
		// -1 is returned when Values.blockPlanks is absent.
		return -1;
	}

	@Override
	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		// Values 2 through 5 fall through to a single return. Any value not listed, such as 0 or
		// 1, gives 0, which Forge treats as not burnable.
		switch (getEnumType(world.func_180495_p(pos)).getValue())
		{
			case 2:
			case 3:
			case 4:
			case 5: return 20;
			case 11: return 60;
			case 12: return 30;
			default: return 0;
		}
	}

	@Override
	public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face)
	{
		// Same value groups as getFlammability with different numbers: value 11 gives 60
		// flammability but 30 spread, and value 12 gives 30 and 20.
		switch (getEnumType(world.func_180495_p(pos)).getValue())
		{
			case 2:
			case 3:
			case 4:
			case 5: return 5;
			case 11: return 30;
			case 12: return 20;
			default: return 0;
		}
	}

	@Override
	public boolean func_185481_k(IBlockState state)
	{
		BlockTypeBase.EnumType type = this.getEnumType(state);
		// Only value 5 is overridden, and every other type keeps the superclass answer.
		return type.getValue() == 5 ? true : super.func_185481_k(state);
	}
}
