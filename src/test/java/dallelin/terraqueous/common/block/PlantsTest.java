/*
 * Random-ticks and breaks pineapple and cactus plants on a one-block floor. The tests cover growth
 * stages, fruit set above or in place, picking the fruit by use, dropping when the soil changes,
 * the night chance, and a cactus pricking a pig. type() reads the stage from the state resolved
 * against world and position. That is how a pineapple under its fruit reads as the stem.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class PlantsTest extends BlockTestBase
{
	private BlockPlants.EnumType type(net.minecraft.util.math.BlockPos pos)
	{
		return BlockPlants.getEnumType(world.func_180495_p(pos).func_185899_b(world, pos));
	}

	@Test
	public void aPineappleGrowsBearsFruitAndTheFruitIsHarvested()
	{
		// Both chances are 1, so each tick takes one step: first small to large, then a fruit
		// appears above.
		Configuration.TWEAKS.PLANTS.pineapple_PlantGrow_normal = 1;
		Configuration.TWEAKS.PLANTS.pineapple_FruitGrow_normal = 1;
		PlantFunctions.load();
		floor(Blocks.field_150349_c.func_176223_P(), 1);
		world.func_175656_a(POS, BlockPlants.EnumType.PINEAPPLE_SMALL.state());

		world.tickBlockRandomly(POS);
		assertEquals(BlockPlants.EnumType.PINEAPPLE_LARGE, type(POS));
		world.tickBlockRandomly(POS);
		assertEquals(BlockPlants.EnumType.PINEAPPLE_FRUIT, type(POS.func_177984_a()));
		assertEquals("under fruit the plant shows as the stem", BlockPlants.EnumType.PINEAPPLE_LARGE_STEM, type(POS));

		// Harvesting the fruit gives one pineapple and leaves the plant below as PINEAPPLE_LARGE.
		harvest(POS.func_177984_a(), ItemStack.field_190927_a);
		List<ItemStack> drops = dropped();
		assertEquals(1, drops.size());
		assertTrue(Function.areItemStacksEqual(Values.stacks.get("pineapple"), drops.get(0)));
		assertEquals(BlockPlants.EnumType.PINEAPPLE_LARGE, type(POS));
	}

	@Test
	public void aFruitFallsWhenItsPlantIsBroken()
	{
		floor(Blocks.field_150349_c.func_176223_P(), 1);
		world.func_175656_a(POS, BlockPlants.EnumType.PINEAPPLE_LARGE.state());
		world.func_175656_a(POS.func_177984_a(), BlockPlants.EnumType.PINEAPPLE_FRUIT.state());

		// Breaking the plant also takes the fruit above it, so there are two drops.
		harvest(POS, ItemStack.field_190927_a);
		assertTrue(world.func_175623_d(POS.func_177984_a()));
		assertEquals(2, dropped().size());
	}

	@Test
	public void aCactusGrowsByDayFruitsAndIsPicked()
	{
		Configuration.TWEAKS.PLANTS.cactus_PlantGrow_day = 1;
		Configuration.TWEAKS.PLANTS.cactus_FruitGrow_day = 1;
		PlantFunctions.load();
		floor(Blocks.field_150354_m.func_176223_P(), 1);
		world.func_175656_a(POS, BlockPlants.EnumType.CACTUS_SMALL.state());

		world.tickBlockRandomly(POS);
		assertEquals(BlockPlants.EnumType.CACTUS_LARGE, type(POS));
		world.tickBlockRandomly(POS);
		// A cactus fruits in place: the stage changes at POS itself, not above it.
		assertEquals(BlockPlants.EnumType.CACTUS_FRUIT, type(POS));

		player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		// An empty-handed use picks the fruit and returns true. It sets the cactus back to large
		// and puts the prickly pear stack in the inventory.
		assertTrue(Values.blockPlants.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		assertEquals(BlockPlants.EnumType.CACTUS_LARGE, type(POS));
		assertTrue(player.field_71071_by.func_70431_c(Values.stacks.get("pricklypear")));
	}

	@Test
	public void aCactusUsesTheNightChanceAtNight()
	{
		Configuration.TWEAKS.PLANTS.cactus_PlantGrow_day = 1;
		Configuration.TWEAKS.PLANTS.cactus_PlantGrow_night = 0;
		PlantFunctions.load();
		floor(Blocks.field_150354_m.func_176223_P(), 1);
		// Time 18000 is night, so the night chance of 0 applies even though the day chance is 1.
		world.func_72877_b(18000L);
		world.func_175656_a(POS, BlockPlants.EnumType.CACTUS_SMALL.state());
		world.tickBlockRandomly(POS);
		assertEquals(BlockPlants.EnumType.CACTUS_SMALL, type(POS));
	}

	@Test
	public void aPlantOffItsSoilDropsItsItems()
	{
		floor(Blocks.field_150354_m.func_176223_P(), 1);
		world.func_175656_a(POS, BlockPlants.EnumType.CACTUS_LARGE.state());
		// Replacing the floor under the cactus removes it at once, with no tick. Its single drop
		// is a stack of two.
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150346_d.func_176223_P());

		assertTrue(world.func_175623_d(POS));
		assertEquals(1, dropped().size());
		assertEquals(2, dropped().get(0).func_190916_E());
	}

	@Test
	public void aCactusPricksWhatWalksIntoItUnlessItIsBooted()
	{
		floor(Blocks.field_150354_m.func_176223_P(), 1);
		world.func_175656_a(POS, BlockPlants.EnumType.CACTUS_SMALL.state());
		EntityPig pig = new EntityPig(world);
		pig.func_70107_b(0.5D, 64.0D, 0.5D);
		world.func_72838_d(pig);
		float health = pig.func_110143_aJ();

		// A small downward move brings the pig into the cactus, and one contact costs 1.5 health.
		pig.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		assertEquals(health - 1.5F, pig.func_110143_aJ(), 0.001F);

		// The cactus only asks whether something is worn on the feet.
		pig.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(Items.field_151055_y));
		pig.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		// Health has not dropped since the first hit, so the item on the feet stopped the second
		// one.
		assertEquals("boots are enough on a small cactus", health - 1.5F, pig.func_110143_aJ(), 0.001F);
	}
}
