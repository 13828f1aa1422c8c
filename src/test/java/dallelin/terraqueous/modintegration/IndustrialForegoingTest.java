/*
 * Checks the mod's Industrial Foregoing entries: the laser drill and bioreactor lists filled at
 * the integration start, and the plant gatherer's harvest on plants placed in a world. Each test
 * gets a new WorldServer from ModFixture first, so blocks placed by one test never reach the next.
 * The harvest tests place grass, sand or a foliage column at POS, call
 * StandInIndustrialForegoing.harvest there, and then read both the drops and the block left
 * behind.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.buuz135.industrial.StandInIndustrialForegoing;
import com.buuz135.industrial.api.recipe.BioReactorEntry;
import com.buuz135.industrial.api.recipe.LaserDrillEntry;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockPlants;

public class IndustrialForegoingTest
{
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private WorldServer world;

	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	@Before
	public void newWorld() { world = ModFixture.world(); }

	@Test
	public void earthOresReachTheLaserDrillAndFoodTheBioreactor()
	{
		// Both flags are ORed over every entry, so one matching entry of each kind is enough and
		// extra earth ore entries do not fail the test. The common entry is metadata 0 with laser
		// meta 9 and weight 1; the rare entry is metadata 1 with laser meta 1 and weight 3.
		boolean common = false, rare = false;
		for (LaserDrillEntry entry : LaserDrillEntry.LASER_DRILL_ENTRIES)
		{
			if (entry.getStack().func_77973_b() != Item.func_150898_a(Values.blockEarthOre)) continue;
			common |= entry.getStack().func_77952_i() == 0 && entry.getLaserMeta() == 9 && entry.getWeight() == 1;
			rare |= entry.getStack().func_77952_i() == 1 && entry.getLaserMeta() == 1 && entry.getWeight() == 3;
		}
		assertTrue(common && rare);

		// Every food metadata from 0 to 13 needs its own bioreactor entry with that exact damage.
		// An entry with wildcard metadata would not count.
		for (int meta = 0; meta < 14; meta++)
		{
			boolean accepted = false;
			for (BioReactorEntry entry : BioReactorEntry.BIO_REACTOR_ENTRIES) accepted |= entry.getStack().func_77973_b() == Values.itemMultiFood && entry.getStack().func_77952_i() == meta;
			assertTrue("food " + meta, accepted);
		}
	}

	@Test
	public void harvestingAFlowerClusterLeavesOneFlowerOfItsColour()
	{
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150349_c.func_176223_P());
		world.func_175656_a(POS, Values.blockFlowerCluster.func_176203_a(3));

		// A cluster with metadata 3 must give exactly one drop, a single flower with metadata 3. A
		// single flower with that same metadata must be left at POS.
		List<ItemStack> drops = StandInIndustrialForegoing.harvest(world, POS);
		assertEquals(1, drops.size());
		assertSame(Item.func_150898_a(Values.blockFlowerSingle), drops.get(0).func_77973_b());
		assertEquals(3, drops.get(0).func_77952_i());
		IBlockState left = world.func_180495_p(POS);
		assertSame(Values.blockFlowerSingle, left.func_177230_c());
		assertEquals(3, left.func_177230_c().func_176201_c(left));
	}

	@Test
	public void harvestingCactusFruitLeavesTheCactus()
	{
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150354_m.func_176223_P());
		world.func_175656_a(POS, Values.blockPlants.func_176223_P().func_177226_a(BlockPlants.VARIANT, BlockPlants.EnumType.CACTUS_FRUIT));

		List<ItemStack> drops = StandInIndustrialForegoing.harvest(world, POS);
		// Only the first drop is compared, so further drops are not checked. The cactus must
		// remain, now as the CACTUS_LARGE variant.
		assertTrue(ItemStack.func_179545_c(Values.stacks.get("pricklypear"), drops.get(0)));
		assertSame(BlockPlants.EnumType.CACTUS_LARGE, BlockPlants.getEnumType(world.func_180495_p(POS)));
	}

	@Test
	public void harvestingABananaStalkTakesTheWholeStalkButNotTheLeaf()
	{
		// From the bottom: the flower, the fruit, bare stalk, then a placed banana leaf.
		int[] column = { 8, 9, 10, 3 };
		for (int y = 0; y < 4; y++) world.func_175656_a(POS.func_177981_b(y), Values.blockTreeFoliageCB.func_176203_a(column[y]));

		// The harvest is called on the fruit one block above POS. Even so, the flower below it and
		// the stalk above it must be cleared as well, while the leaf at height 3 stays as a
		// foliage block.
		StandInIndustrialForegoing.harvest(world, POS.func_177984_a());
		for (int y = 0; y < 3; y++) assertTrue("stalk " + y, world.func_175623_d(POS.func_177981_b(y)));
		assertSame(Values.blockTreeFoliageCB, world.func_180495_p(POS.func_177981_b(3)).func_177230_c());
	}
}
