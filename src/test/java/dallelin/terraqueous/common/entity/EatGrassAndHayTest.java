/*
 * Checks EntityAIEatGrassAndHay on a sheep standing in the block AT, with dirt under it: which hay
 * stages and grasses it eats, what eating leaves behind, and how mobGriefing changes that. Most
 * tests drive the task directly through runAI, while the first lets the sheep's own updates run
 * it. The sheep starts with func_70893_e(true), and func_70892_o turning false is read as the sign
 * that it ate.
 */
package dallelin.terraqueous.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.block.BlockTallGrass;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.Test;

import dallelin.terraqueous.common.block.BlockHay;
import dallelin.terraqueous.common.entity.ai.EntityAIEatGrassAndHay;
import dallelin.terraqueous.common.item.ItemTestBase;

public class EatGrassAndHayTest extends ItemTestBase
{
	private static final BlockPos AT = new BlockPos(3, 64, 3);
	private EntitySheep sheep;
	private EntityAIEatGrassAndHay ai;

	@Before
	public void sheep()
	{
		sheep = new EntitySheep(world);
		// These coordinates put the sheep inside the block at AT, the spot the task is expected to
		// eat from, with the dirt placed one block below.
		sheep.func_70012_b(3.5D, 64.0D, 3.5D, 180.0F, 0.0F);
		sheep.func_70893_e(true);
		world.func_72838_d(sheep);
		ai = new EntityAIEatGrassAndHay(sheep);
		dirt(AT.func_177977_b());
	}

	/** As the mob's AI runs it: until the task starts, then each tick while it continues. */
	private boolean runAI()
	{
		boolean started = false;
		// The start check is retried up to 200000 times because it may not succeed on every call.
		// false comes back when it never succeeds, which dryingHayIsNotEaten relies on.
		for (int tries = 0; tries < 200000 && !started; tries++) started = ai.func_75250_a();
		if (!started) return false;
		ai.func_75249_e();
		while (ai.func_75253_b()) ai.func_75246_d();
		ai.func_75251_c();
		return true;
	}

	/**
	 * Reads the hay stage's numeric value at AT.
	 */
	private int hay() { return BlockHay.getEnumType(world.func_180495_p(AT)).getValue(); }

	/** The sheep joined the world (@Before), and the mod swapped its grass eating for this AI. */
	@Test
	public void sheepEatsTheHayItStandsIn()
	{
		world.func_175656_a(AT, BlockHay.EnumType.SM_HAYPILE.state());

		for (int tick = 0; tick < 200000 && sheep.func_70892_o(); tick++) sheep.func_70071_h_();

		// SM_HAYPILE starts at value 3, as the mobGriefing test shows by leaving it there. Eating
		// moves it to 4 rather than removing the block.
		assertEquals(4, hay());
		assertFalse(sheep.func_70892_o());
	}

	@Test
	public void sheepEatsLooseHayUpAndTallGrass()
	{
		world.func_175656_a(AT, BlockHay.EnumType.LOOSE_HAY.state());
		assertTrue(runAI());
		assertTrue(world.func_175623_d(AT));

		// Tall grass of the GRASS type is eaten away completely, leaving air at AT.
		world.func_175656_a(AT, Blocks.field_150329_H.func_176223_P().func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS));
		assertTrue(runAI());
		assertTrue(world.func_175623_d(AT));
	}

	@Test
	public void sheepGrazesTheGrassBlockUnderfoot()
	{
		world.func_175656_a(AT.func_177977_b(), Blocks.field_150349_c.func_176223_P());

		assertTrue(runAI());

		assertSame(Blocks.field_150346_d, world.func_180495_p(AT.func_177977_b()).func_177230_c());
		assertFalse(sheep.func_70892_o());
	}

	@Test
	public void dryingHayIsNotEaten()
	{
		world.func_175656_a(AT, BlockHay.EnumType.DRYING_50.state());

		assertFalse(runAI());
		assertTrue(sheep.func_70892_o());
	}

	@Test
	public void withoutMobGriefingTheHayStaysButTheSheepIsFed()
	{
		world.func_175656_a(AT, BlockHay.EnumType.SM_HAYPILE.state());
		// With the gamerule off, the hay keeps value 3, yet the task still runs and func_70892_o
		// ends false.
		world.func_82736_K().func_82764_b("mobGriefing", "false");

		assertTrue(runAI());

		assertEquals(3, hay());
		assertFalse(sheep.func_70892_o());
	}
}
