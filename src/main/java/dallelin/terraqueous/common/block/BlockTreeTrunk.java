/*
 * Packs five tree types and a log axis into one block's metadata. Which five trees depends on the
 * offset passed to the constructor. Placement keeps the item's tree and lays the log along the
 * clicked face. Breaking a log wakes the leaves around it. The static getState picks trunk1 or
 * trunk2 from the tree id alone, so it needs no instance.
 */
package dallelin.terraqueous.common.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

/**
 * The logs of the ten trees over two blocks: trunk1 holds apple to peach, trunk2 mango to banana.
 * Metadata is the tree's index in the block plus five times the axis (upright, east-west,
 * north-south), so the upright logs are 0 to 4, as the items are.
 */
public class BlockTreeTrunk extends Block
{
	public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.func_177709_a("axis", EnumFacing.Axis.class);
	/**
	 * Indexed by meta / 5, so the order Y, X, Z must match the 0, 5 and 10 that func_176201_c adds
	 * for each axis.
	 */
	private static final EnumFacing.Axis[] AXES = { EnumFacing.Axis.Y, EnumFacing.Axis.X, EnumFacing.Axis.Z };

	/** Id of the first tree of this block. */
	private final int offset;

	public BlockTreeTrunk(int offset)
	{
		super(Material.field_151575_d);
		this.offset = offset;
		func_149647_a(Values.tabTerraqueous);
		func_149672_a(SoundType.field_185848_a);
		func_149711_c(2.0F);
		setHarvestLevel("axe", 0);
		// Metadata 0 gives the default state: the tree at offset, standing upright.
		func_180632_j(func_176203_a(0));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, PlantAPI.TREEVARIANT, AXIS); }

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Meta 7 gives tree offset + 2 on axis AXES[1] = X. Math.min sends meta 15 to Z rather
		// than past the end of AXES.
		return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, TreeType.byID(offset + meta % 5)).func_177226_a(AXIS, AXES[Math.min(meta / 5, 2)]);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		EnumFacing.Axis axis = state.func_177229_b(AXIS);
		// This is the inverse of func_176203_a. Tree offset + 3 lying on Z gives 3 + 10 = 13.
		return func_180651_a(state) + (axis == EnumFacing.Axis.Y ? 0 : axis == EnumFacing.Axis.X ? 5 : 10);
	}

	/**
	 * The axis is left out, so any log, however it lies, drops as its upright item with damage 0
	 * to 4.
	 */
	@Override public int func_180651_a(IBlockState state) { return PlantAPI.getTreeType(state).getID() - offset; }

	/** Laid along the axis of the clicked face. */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// meta is the item damage, 0 to 4, so it only chooses the tree. Clicking the top of a
		// block gives Y; clicking an east or west face gives X.
		return func_176203_a(meta).func_177226_a(AXIS, facing.func_176740_k());
	}

	/** Leaves within four blocks start checking whether they still reach a trunk. */
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state)
	{
		// Checks the whole 9x9x9 cube (729 positions) around the broken log. Every leaves block
		// found there is told to start decaying, whatever tree it belongs to.
		for (int x = -4; x <= 4; x++)
			for (int y = -4; y <= 4; y++)
				for (int z = -4; z <= 4; z++)
				{
					BlockPos lPos = pos.func_177982_a(x, y, z);
					IBlockState lState = world.func_180495_p(lPos);
					if (lState.func_177230_c().isLeaves(lState, world, lPos)) lState.func_177230_c().beginLeavesDecay(lState, world, lPos);
				}
	}

	/**
	 * True for every state and position, so any log here holds up leaves and counts as wood.
	 */
	@Override public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return true; }
	@Override public boolean isWood(IBlockAccess world, BlockPos pos) { return true; }
	/**
	 * The same flammability and spread speed for every face.
	 */
	@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 5; }
	@Override public int getFireSpreadSpeed(IBlockAccess world, BlockPos pos, EnumFacing face) { return 5; }

	/** The upright log of that tree, or null when its trunk block isn't registered. */
	public static IBlockState getState(TreeType tree)
	{
		// Tree ids below 5 go to trunk1 and all other ids go to trunk2.
		Block block = tree.getID() < 5 ? Values.blockTreeTrunk1 : Values.blockTreeTrunk2;
		return block == null ? null : block.func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, tree).func_177226_a(AXIS, EnumFacing.Axis.Y);
	}
}
