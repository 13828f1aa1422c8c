/*
 * Leaf blocks for two fruit trees each, whose tree ids are offset and offset + 1. Only natural
 * leaves go through a stage cycle, one step per random tick on the server: NORMAL, FLOWER, FRUIT,
 * then the fruit drops and the leaf returns to NORMAL, with each step gated by PlantFunctions.
 * Ripe leaves can be picked by hand, and breaking them drops fruit and sometimes a sapling.
 * Metadata packs tree, stage and the two leaf flags, and getPickedStage and grow are the points a
 * subclass changes.
 */
package dallelin.terraqueous.common.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.common.misc.PlantFunctions;

/**
 * The leaves of two fruit trees (foliage1 apple and cherry, foliage2 orange and pear, foliage3
 * peach and mango, foliage4 lemon and plum). Natural leaves flower, bear fruit and let it fall;
 * ripe fruit is picked by hand.
 */
public class BlockTreeFoliage extends BlockLeaves implements IColored
{
	/**
	 * Only NORMAL, FLOWER and FRUIT fit into this block's metadata.
	 */
	public static final PropertyEnum<EnumStage> STAGE = PropertyEnum.func_177709_a("stage", EnumStage.class);

	/** Id of the first tree of this block. */
	protected final int offset;

	public BlockTreeFoliage(int offset)
	{
		this.offset = offset;
		func_149647_a(Values.tabTerraqueous);
		func_180632_j(func_176203_a(0));
	}

	/**
	 * field_176237_a is true only for natural leaves (stage code != 0), and field_176236_b is kept
	 * only with it.
	 */
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, PlantAPI.TREEVARIANT, STAGE, field_176237_a, field_176236_b); }

	/**
	 * Bit 0 picks the tree; bits 1-2 hold 0 for placed leaves (not decayable), else 1 + the stage
	 * of natural leaves; bit 3 is the decay check. Placed leaves stay at the normal stage.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// For example 13 (binary 1101): the tree is offset + 1, code 2 gives FLOWER, and the leaf
		// is natural with bit 3 set.
		int code = (meta >> 1) & 3;
		// code 0 forces NORMAL, so placed leaves can never store a stage.
		return func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, TreeType.byID(offset + (meta & 1))).func_177226_a(STAGE, code == 0 ? EnumStage.NORMAL : EnumStage.values()[code - 1])
			.func_177226_a(field_176237_a, code != 0).func_177226_a(field_176236_b, code != 0 && (meta & 8) != 0);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		int meta = func_180651_a(state);
		// The reverse of func_176203_a: FLOWER gives (1 + 1) << 1 = 4, and with bit 3 and tree bit
		// 1 the result is 13. Placed leaves give only 0 or 1.
		if (state.func_177229_b(field_176237_a)) meta |= (state.func_177229_b(STAGE).ordinal() + 1) << 1 | (state.func_177229_b(field_176236_b) ? 8 : 0);
		return meta;
	}

	/**
	 * Always 0 or 1, so the item's damage equals bit 0 of the metadata.
	 */
	@Override public int func_180651_a(IBlockState state) { return PlantAPI.getTreeType(state).getID() - offset; }

	/** Placed leaves are the item's tree and never decay. */
	@Override
	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer)
	{
		// The item damage picks the tree, and both flags are then forced false.
		return func_176203_a(meta & 1).func_177226_a(field_176237_a, false).func_177226_a(field_176236_b, false);
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(world, pos, state, rand);
		// Read again because the super tick may have changed or removed the block.
		state = world.func_180495_p(pos);
		if (!world.field_72995_K && state.func_177230_c() == this) grow(world, pos, state);
	}

	/** One random step of the fruit: flower, fruit, then the fruit falls. */
	protected void grow(World world, BlockPos pos, IBlockState state)
	{
		// Placed leaves (field_176237_a false) never flower.
		if (!state.func_177229_b(field_176237_a)) return;
		TreeType tree = PlantAPI.getTreeType(state);

		switch (state.func_177229_b(STAGE))
		{
			case NORMAL:
				if (PlantFunctions.growFruitFlower(world, pos, tree)) Function.setBlock(world, pos, state.func_177226_a(STAGE, EnumStage.FLOWER), true);
			break;

			case FLOWER:
				if (PlantFunctions.growFruit(world, pos, tree)) Function.setBlock(world, pos, state.func_177226_a(STAGE, EnumStage.FRUIT), true);
			break;

			case FRUIT:
				if (PlantFunctions.dropFruit(world, pos, tree))
				{
					Function.dropItem(world, pos, getFruit(tree));
					// The leaf goes back to NORMAL so the cycle can start again.
					Function.setBlock(world, pos, state.func_177226_a(STAGE, EnumStage.NORMAL), true);
				}
			break;

			default:
			break;
		}
	}

	/** Ripe fruit is picked by hand. */
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Returning false for unripe leaves lets the click go on to other handling.
		if (state.func_177229_b(STAGE) != EnumStage.FRUIT) return false;

		// Only the server gives the item and changes the block; the client still reports the click
		// as used.
		if (!world.field_72995_K)
		{
			Function.giveItem(player, getFruit(PlantAPI.getTreeType(state)));
			Function.setBlock(world, pos, state.func_177226_a(STAGE, getPickedStage()), true);
		}
		return true;
	}

	/** The stage left behind when the fruit is picked. */
	protected EnumStage getPickedStage() { return EnumStage.NORMAL; }

	/** Leaves give a sapling when the tree's sapling-drop chance says so, ripe fruit gives its fruit. */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		TreeType tree = PlantAPI.getTreeType(state);
		if (state.func_177229_b(STAGE) == EnumStage.FRUIT)
		{
			ItemStack fruit = getFruit(tree);
			// An empty fruit stack is not added.
			if (!fruit.func_190926_b()) drops.add(fruit);
		}
		// Skipped when no sapling block is registered or isLeaves is false for this state. The
		// sapling's damage is the tree id.
		if (Values.blockSapling != null && isLeaves(state, world, pos) && PlantFunctions.dropSapling(world, pos, tree)) drops.add(new ItemStack(Values.blockSapling, 1, tree.getID()));
	}

	@Override public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) { return isLeaves(world.func_180495_p(pos), world, pos); }

	@Override
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		// The sheared item carries damage 0 or 1 and places as non-decaying leaves.
		drops.add(new ItemStack(this, 1, func_180651_a(world.func_180495_p(pos))));
		return drops;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public int getColorFor(IColored.Data data, int tintIndex)
	{
		// An item has no state, so its damage is turned into one through func_176203_a.
		IBlockState state = data.state != null ? data.state : func_176203_a(data.stack.func_77960_j());
		FoliageColor.EnumFoliage foliage = FoliageColor.EnumFoliage.getFoliage(PlantAPI.getTreeType(state));
		// In the world the colour follows the biome; otherwise a fixed colour for that foliage is
		// used.
		return data.world != null && data.pos != null ? FoliageColor.getBiomeColor(data.world, data.pos, foliage) : FoliageColor.getRenderColor(foliage);
	}

	/** The tree's fruit: the vanilla apple for apple trees, else the food of that name. */
	public static ItemStack getFruit(TreeType tree)
	{
		return tree == TreeType.APPLE ? new ItemStack(Items.field_151034_e) : Values.stacks.get(tree.toString(), 1);
	}

	/** Natural (decaying) leaves of that tree, or null when its foliage block isn't registered. */
	public static IBlockState getNaturalState(TreeType tree)
	{
		Block[] blocks = { Values.blockTreeFoliage1, Values.blockTreeFoliage2, Values.blockTreeFoliage3, Values.blockTreeFoliage4, Values.blockTreeFoliageCB };
		// Two trees per block, so the id halved picks the block; for example id 9 gives index 4,
		// BlockTreeFoliageCB.
		Block block = blocks[tree.getID() / 2];
		if (block == null) return null;
		// NORMAL with field_176237_a true and field_176236_b false is the natural, unchecked leaf.
		return block.func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, tree).func_177226_a(STAGE, EnumStage.NORMAL).func_177226_a(field_176237_a, true).func_177226_a(field_176236_b, false);
	}

	/** Fruit trees use the first three stages, the banana stalk (BlockTreeFoliageCB) the last four. */
	public static enum EnumStage implements IStringSerializable
	{
		NORMAL, FLOWER, FRUIT, STALK_BARE, STALK_GROW;

		@Override public String func_176610_l() { return toString(); }
		@Override public String toString() { return name().toLowerCase(); }
	}
}
