/*
 * Drives the flower pot block through placement and clicks to check what it takes and gives back.
 * It covers a plant planted and removed, soil or water in a planter, which plants each planter
 * kind sustains, random ticks passed on to the plant above, a block used on a water planter, dye
 * mixing, and what a harvested pot drops. Metadata picks the placed form, pot or planter. A
 * planter's contents show in its block state, read through type(). A pot's plant and colour live
 * in its tile entity, read through tile().
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.IPlantable;

import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class FlowerPotTest extends BlockTestBase
{
	/**
	 * Item metadata values that choose which form a placed stack becomes.
	 */
	private static final int POT = 0, PLANTER = 1;

	private TileEntityFlowerPot tile()
	{
		// Valid only once a pot has been placed at POS; every test that calls this places one
		// first.
		return (TileEntityFlowerPot) world.func_175625_s(POS);
	}

	private BlockFlowerPot.EnumType type()
	{
		return BlockFlowerPot.getEnumType(world.func_180495_p(POS));
	}

	private void useBlock(ItemStack held)
	{
		use(held, POS, EnumFacing.UP);
	}

	@Test
	public void aFlowerIsPlantedInAPotAndTakenOutAgain()
	{
		place(new ItemStack(Values.blockFlowerPot, 1, POT), POS);
		// Three flowers are held, so the test can show that planting takes exactly one.
		ItemStack flowers = new ItemStack(Values.blockFlowerSingle, 3, BlockFlowers.EnumType.RED.getValue());
		useBlock(flowers);

		assertEquals(2, flowers.func_190916_E());
		assertEquals(1, tile().getPlantStack().func_190916_E());
		assertEquals(Values.blockFlowerSingle, net.minecraft.block.Block.func_149634_a(tile().getPlantStack().func_77973_b()));
		assertEquals("the plant faces the player", EnumFacing.SOUTH, tile().getPlantFacing());

		player.func_70095_a(true);
		// A sneak pick gives a copy of the plant: using it up leaves the pot's own.
		Values.blockFlowerPot.getPickBlock(world.func_180495_p(POS), null, world, POS, player).func_190918_g(1);
		// The pot still holds one after the picked stack was shrunk, which is what shows the pick
		// is a separate copy.
		assertEquals(1, tile().getPlantStack().func_190916_E());
		// An empty-handed use takes the plant out. The tile's stack becomes null rather than an
		// empty stack, and one red flower goes to the inventory.
		useBlock(ItemStack.field_190927_a);
		assertNull(tile().getPlantStack());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Values.blockFlowerSingle, 1, BlockFlowers.EnumType.RED.getValue())));
	}

	@Test
	public void aPlanterTakesSoilAndGivesItBack()
	{
		place(new ItemStack(Values.blockFlowerPot, 1, PLANTER), POS);
		assertEquals(BlockFlowerPot.EnumType.PLANTER_EMPTY, type());

		// Two are held, so the planter can be seen to take only one.
		ItemStack sand = new ItemStack(Blocks.field_150354_m, 2);
		useBlock(sand);
		assertEquals(BlockFlowerPot.EnumType.PLANTER_SAND, type());
		assertEquals(1, sand.func_190916_E());

		// An empty hand on a filled planter returns the soil as a single item and turns the block
		// back to PLANTER_EMPTY.
		useBlock(ItemStack.field_190927_a);
		assertEquals(BlockFlowerPot.EnumType.PLANTER_EMPTY, type());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Blocks.field_150354_m)));
	}

	@Test
	public void aPlanterIsFilledAndEmptiedWithBuckets()
	{
		place(new ItemStack(Values.blockFlowerPot, 1, PLANTER), POS);
		// The first bucket item turns the planter to PLANTER_WATER and puts the other bucket item
		// in the inventory. Using that second item drains the planter and gives the first back.
		useBlock(new ItemStack(Items.field_151131_as));
		assertEquals(BlockFlowerPot.EnumType.PLANTER_WATER, type());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151133_ar)));

		useBlock(new ItemStack(Items.field_151133_ar));
		assertEquals(BlockFlowerPot.EnumType.PLANTER_EMPTY, type());
		assertTrue(player.field_71071_by.func_70431_c(new ItemStack(Items.field_151131_as)));
	}

	@Test
	public void eachPlanterHoldsItsOwnKindOfPlant()
	{
		IPlantable cactus = (IPlantable) Values.blockPlants;
		// The plant under test is set above POS before each group of checks.
		world.func_175656_a(POS.func_177984_a(), BlockPlants.EnumType.CACTUS_SMALL.state());
		assertTrue(holds(BlockFlowerPot.EnumType.PLANTER_SAND, cactus));
		assertFalse(holds(BlockFlowerPot.EnumType.PLANTER_DIRT, cactus));
		// A plain flowerpot does not sustain the cactus, even though a sand planter does.
		assertFalse(holds(BlockFlowerPot.EnumType.FLOWERPOT, cactus));

		IPlantable flower = (IPlantable) Values.blockFlowerSingle;
		world.func_175656_a(POS.func_177984_a(), BlockFlowers.EnumType.RED.state(false));
		assertTrue(holds(BlockFlowerPot.EnumType.PLANTER_DIRT, flower));
		assertFalse(holds(BlockFlowerPot.EnumType.PLANTER_SAND, flower));
	}

	private boolean holds(BlockFlowerPot.EnumType type, IPlantable plant)
	{
		// Builds the state for the given kind and asks its block directly, without putting that
		// state into the world.
		IBlockState state = type.state();
		return state.func_177230_c().canSustainPlant(state, world, POS, EnumFacing.UP, plant);
	}

	@Test
	public void aPlanterPassesItsRandomTickToThePlant()
	{
		// A chance of 1 makes the step certain on a tick. PlantFunctions.load() must run after a
		// setting changes, before the new value takes effect.
		dallelin.terraqueous.Configuration.TWEAKS.PLANTS.cactus_PlantGrow_day = 1;
		dallelin.terraqueous.common.misc.PlantFunctions.load();
		world.func_175656_a(POS, BlockFlowerPot.EnumType.PLANTER_SAND.state());
		world.func_175656_a(POS.func_177984_a(), BlockPlants.EnumType.CACTUS_SMALL.state());

		// The tick goes to the planter at POS, not to the cactus. The cactus above grows from
		// small to large only because the planter passes the tick on.
		world.tickBlockRandomly(POS);
		assertEquals(BlockPlants.EnumType.CACTUS_LARGE, BlockPlants.getEnumType(world.func_180495_p(POS.func_177984_a())));
	}

	@Test
	public void aBlockUsedOnAWaterPlanterIsPlacedOnItNotLost()
	{
		world.func_175656_a(POS, BlockFlowerPot.EnumType.PLANTER_WATER.state());
		// The used block lands above POS, and the planter below it stays water.
		useBlock(new ItemStack(Blocks.field_150359_w, 2));
		assertEquals(BlockFlowerPot.EnumType.PLANTER_WATER, type());
		assertEquals(Blocks.field_150359_w, world.func_180495_p(POS.func_177984_a()).func_177230_c());
	}

	@Test
	public void breakingAWaterPlanterLeavesWater()
	{
		world.func_175656_a(POS, BlockFlowerPot.EnumType.PLANTER_WATER.state());
		// Removing the planter leaves water at POS rather than air.
		world.func_175698_g(POS);
		assertEquals(Blocks.field_150355_j, world.func_180495_p(POS).func_177230_c());
	}

	@Test
	public void aDyeUsedOnAPotMixesItsColourIn()
	{
		place(new ItemStack(Values.blockFlowerPot, 1, POT), POS);
		// A freshly placed pot starts at the colour index for levels (10,5,4).
		assertEquals(RGB16Helper.getIndexFor(10, 5, 4), tile().getRGB16(null).getIndex());
		use(new ItemStack(Items.field_151100_aR, 1, EnumDyeColor.RED.func_176767_b()), POS, EnumFacing.UP);
		// Worked per channel: (10+10)/2=10, (5+3)/2=4, (4+2)/2=3, which gives the index for
		// (10,4,3).
		assertEquals("each level the mean of pot (10,5,4) and red (10,3,2)", RGB16Helper.getIndexFor(10, 4, 3), tile().getRGB16(null).getIndex());
	}

	@Test
	public void aPotDropsItsColourAndItsPlant()
	{
		// A copy is placed, so blue itself stays untouched for the comparison at the end.
		ItemStack blue = RGB16StackHelper.setRGB16(new ItemStack(Values.blockFlowerPot, 1, POT), "dyeBlue");
		place(blue.func_77946_l(), POS);
		useBlock(new ItemStack(Values.blockFlowerSingle, 1, BlockFlowers.EnumType.RED.getValue()));

		harvest(POS, ItemStack.field_190927_a);
		assertTrue(world.func_175623_d(POS));
		List<ItemStack> drops = dropped();
		// There are exactly two drops, in order: the plant first, then the pot carrying the colour
		// it was placed with.
		assertEquals(2, drops.size());
		assertEquals(Values.blockFlowerSingle, net.minecraft.block.Block.func_149634_a(drops.get(0).func_77973_b()));
		assertEquals(RGB16StackHelper.readColorTag(blue), RGB16StackHelper.readColorTag(drops.get(1)));
	}
}
