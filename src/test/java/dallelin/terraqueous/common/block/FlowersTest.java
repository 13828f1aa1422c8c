/*
 * Puts single and cluster red flowers on a grass floor and random-ticks them. The tests cover
 * growth, spreading, dropping once the ground is gone, the rain chance, no growth at night,
 * removal in a snowy biome, and the shears rule with a pot below. Chance settings are static
 * config values. chances() writes them and reloads PlantFunctions so the next tick reads them. In
 * these tests 1 means certain and 0 means never.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class FlowersTest extends BlockTestBase
{
	private IBlockState redSingle, redCluster;

	@Before
	public void grassFloor()
	{
		// state(false) is the single flower and state(true) the cluster of the same colour.
		redSingle = BlockFlowers.EnumType.RED.state(false);
		redCluster = BlockFlowers.EnumType.RED.state(true);
		// Grass is laid before each test so every flower has ground under it.
		floor(Blocks.field_150349_c.func_176223_P(), 6);
	}

	private void chances(int growNormal, int growRain, int spreadNormal)
	{
		Configuration.TWEAKS.PLANTS.flower_Grow_normal = growNormal;
		Configuration.TWEAKS.PLANTS.flower_Grow_rain = growRain;
		Configuration.TWEAKS.PLANTS.flower_Spread_normal = spreadNormal;
		PlantFunctions.load();
	}

	private void tick(BlockPos pos)
	{
		world.tickBlockRandomly(pos);
	}

	@Test
	public void aSingleFlowerGrowsIntoAClusterOfItsColour()
	{
		chances(1, 1, 0);
		world.func_175656_a(POS, redSingle);
		tick(POS);
		assertEquals(redCluster, world.func_180495_p(POS));
	}

	@Test
	public void aClusterSpreadsSingleFlowersOfItsColourNearby()
	{
		chances(0, 0, 1);
		world.func_175656_a(POS, redCluster);
		// Where the spread lands is random, so the world is ticked up to 100 times until a single
		// flower appears anywhere in the 13×3×13 box searched by countAround. The cluster itself
		// must remain afterwards.
		assertTrue(randomTicksUntil(POS, 100, () -> countAround(redSingle) > 0));
		assertEquals(redCluster, world.func_180495_p(POS));
	}

	private int countAround(IBlockState state)
	{
		int count = 0;
		for (int x = -6; x <= 6; x++)
			for (int y = -1; y <= 1; y++)
				for (int z = -6; z <= 6; z++)
					if (world.func_180495_p(POS.func_177982_a(x, y, z)) == state) count++;
		return count;
	}

	@Test
	public void aFlowerThatLostItsGroundDropsAndDoesNotGrow()
	{
		chances(1, 1, 1);
		world.func_175656_a(POS, redSingle);
		// Flag 2 leaves out the neighbour update, so the flower is still standing until its own
		// tick notices the missing ground.
		world.func_180501_a(POS.func_177977_b(), Blocks.field_150350_a.func_176223_P(), 2);

		tick(POS);
		assertTrue(world.func_175623_d(POS));
		// Even with every chance at 1, the flower drops as exactly one item instead of growing
		// first.
		assertEquals(1, dropped().size());
	}

	@Test
	public void rainUsesTheRainChance()
	{
		chances(0, 1, 0);
		world.func_175656_a(POS, redSingle);
		tick(POS);
		assertEquals("clear weather: never", redSingle, world.func_180495_p(POS));

		// At a rain strength of 1 the tick uses the rain chance, which is 1 here.
		world.func_72894_k(1.0F);
		tick(POS);
		assertEquals(redCluster, world.func_180495_p(POS));
	}

	@Test
	public void flowersDoNotGrowAtNight()
	{
		chances(1, 1, 1);
		// 18000 ticks into the day falls at night, so even chances of 1 do nothing.
		world.func_72877_b(18000L);
		world.func_175656_a(POS, redSingle);
		tick(POS);
		assertEquals(redSingle, world.func_180495_p(POS));
	}

	@Test
	public void aFlowerCannotStayInASnowyBiome()
	{
		chances(0, 0, 0);
		world.func_175656_a(POS, redSingle);
		// Growth and spread are both off, so the removal comes from the biome alone.
		world.setBiome(POS, Biomes.field_76774_n);
		tick(POS);
		assertTrue(world.func_175623_d(POS));
	}

	@Test
	public void aFlowerInAPotDropsEvenWhenShearsAreRequired()
	{
		Configuration.TWEAKS.PLANTS.flowersRequireShears = true;
		world.func_175656_a(POS, redSingle);
		// With shears required, a flower standing on grass yields an empty stack.
		assertTrue(((BlockFlowers) Values.blockFlowerSingle).getItem(world, POS, redSingle, world.field_73012_v).func_190926_b());

		// With a plain flowerpot under the flower, the same call yields one item.
		world.func_175656_a(POS.func_177977_b(), BlockFlowerPot.EnumType.FLOWERPOT.state());
		assertEquals(1, ((BlockFlowers) Values.blockFlowerSingle).getItem(world, POS, redSingle, world.field_73012_v).func_190916_E());
	}
}
