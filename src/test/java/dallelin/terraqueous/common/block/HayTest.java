/*
 * Places loose grass and hay to check drying, support and falls. Loose grass dries one metadata
 * stage at a time, from 15 down to loose hay, through scheduled world ticks and random ticks. It
 * refuses icy ground. Loose hay drops as an item when its ground goes, a hay block stands without
 * ground, and a large pile absorbs a fall. meta() reads the stage back from the block state.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import net.minecraft.entity.MoverType;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import dallelin.terraqueous.Values;

public class HayTest extends BlockTestBase
{
	/** Loose grass is put down the way a client checks and the server places it. */
	private boolean putDown(int meta, BlockPos ground)
	{
		// The placement check runs first and the use only happens if it passes. A refused
		// placement therefore leaves the world unchanged and returns false.
		ItemStack stack = new ItemStack(Values.blockHay, 1, meta);
		boolean accepted = ((ItemBlock) stack.func_77973_b()).func_179222_a(world, ground, EnumFacing.UP, player, stack);
		if (accepted) use(stack, ground, EnumFacing.UP);
		return accepted;
	}

	private int meta(BlockPos pos)
	{
		return Values.blockHay.func_176201_c(world.func_180495_p(pos));
	}

	@Test
	public void looseGrassDriesOneStageEachTickRateUntilItIsLooseHay()
	{
		// The grass is put down on the block below POS, so it ends up at POS.
		assertTrue(putDown(15, POS.func_177977_b()));
		assertEquals(15, meta(POS));

		// On dirt a stage takes 1200 ticks.
		for (int i = 0; i < 1199; i++) world.func_72835_b();
		assertEquals(15, meta(POS));
		// The 1200th tick brings the first stage, from 15 to 14.
		world.func_72835_b();
		assertEquals(14, meta(POS));
		// After 3000 ticks in all, the stages due at 1200 and 2400 have passed, leaving 13. The
		// next one is due at 3600, 600 ticks away.
		for (int i = 0; i < 1800; i++) world.func_72835_b();
		assertEquals(13, meta(POS));

		// A random tick dries one stage; the stage pending from placement still comes 600 ticks later,
		// then one stage each 1200 ticks.
		assertTrue(world.tickBlockRandomly(POS));
		assertEquals(12, meta(POS));
		for (int i = 0; i < 599; i++) world.func_72835_b();
		assertEquals(12, meta(POS));
		world.func_72835_b();
		assertEquals(11, meta(POS));
		// From 3600, another 7199 ticks pass the stage times 4800 to 9600, five stages, taking it
		// from 11 to 6. The stage due at 10800 falls on the next tick and ends at LOOSE_HAY.
		for (int i = 0; i < 6 * 1200 - 1; i++) world.func_72835_b();
		assertEquals(6, meta(POS));
		world.func_72835_b();
		assertEquals(BlockHay.EnumType.LOOSE_HAY.getValue(), meta(POS));
		assertFalse("nothing is left to dry", world.func_72955_a(true));
	}

	@Test
	public void dryingHayOnIceIsRefusedAndNeverDries()
	{
		world.func_175656_a(POS.func_177977_b(), Blocks.field_150432_aD.func_176223_P());
		// Placement on ice is refused, so nothing was placed and no tick is pending.
		assertFalse(putDown(15, POS.func_177977_b()));
		assertFalse(world.func_72955_a(true));
	}

	@Test
	public void looseHayFallsAsAnItemWhenTheGroundGoes()
	{
		world.func_175656_a(POS, BlockHay.EnumType.LOOSE_HAY.state());
		// Removing the ground is enough on its own; no tick is needed before the hay falls.
		world.func_175698_g(POS.func_177977_b());

		assertTrue(world.func_175623_d(POS));
		List<ItemStack> drops = dropped();
		assertEquals(1, drops.size());
		assertEquals(Values.blockHay, ((ItemBlock) drops.get(0).func_77973_b()).func_179223_d());
		// The dropped item keeps the LOOSE_HAY metadata.
		assertEquals(BlockHay.EnumType.LOOSE_HAY.getValue(), drops.get(0).func_77952_i());
	}

	@Test
	public void aHayBlockStandsWithoutGround()
	{
		world.func_175656_a(POS, BlockHay.EnumType.HAYBLOCK.state());
		world.func_175698_g(POS.func_177977_b());
		assertEquals(Values.blockHay, world.func_180495_p(POS).func_177230_c());
		assertTrue(dropped().isEmpty());
	}

	@Test
	public void aFallOnAHayBlockHurtsButALargePileTakesTheFall()
	{
		EntityPig pig = new EntityPig(world);
		world.func_72838_d(pig);
		world.func_175656_a(POS, BlockHay.EnumType.HAYBLOCK.state());
		// The pig starts at y 65.5 with a fall distance of 6 and moves down by 1. Landing on the
		// hay block costs it 3 health.
		pig.func_70107_b(0.5D, 65.5D, 0.5D);
		pig.field_70143_R = 6.0F;
		pig.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		assertEquals(pig.func_110138_aP() - 3.0F, pig.func_110143_aJ(), 0.001F);

		// Health is not restored between the falls, so still being exactly 3 below max means
		// landing on the large pile did no further damage.
		world.func_175656_a(POS, BlockHay.EnumType.LG_HAYPILE.state());
		pig.func_70107_b(0.5D, 65.5D, 0.5D);
		pig.field_70143_R = 6.0F;
		pig.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		assertEquals(pig.func_110138_aP() - 3.0F, pig.func_110143_aJ(), 0.001F);
	}
}
