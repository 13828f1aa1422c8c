/*
 * Drives EntityCoconut through its life in a test world: hanging in foliage and growing, falling
 * once grown, hurting or pushing what it lands beside, breaking in water, and being hit. The
 * helpers build a hanging or a falling coconut, step it tick by tick, gather the EntityItem drops
 * in the world, and force a size through NBT. Each test sets up its own blocks and entities in the
 * shared world and player from ItemTestBase, then checks only world state and the entity's fields
 * after ticking.
 */
package dallelin.terraqueous.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemTestBase;

public class CoconutTest extends ItemTestBase
{
	private static final BlockPos LEAVES = new BlockPos(0, 70, 0);

	/**
	 * The foliage block goes in at LEAVES before the coconut is built against that position. Tests
	 * that remove the block later rely on it being there at the start.
	 */
	private EntityCoconut hanging()
	{
		world.func_175656_a(LEAVES, Values.blockTreeFoliageCB.func_176223_P());
		EntityCoconut coconut = new EntityCoconut(world, LEAVES, true);
		world.func_72838_d(coconut);
		return coconut;
	}

	private EntityCoconut falling(double y)
	{
		EntityCoconut coconut = new EntityCoconut(world, 0.5D, y, 0.5D);
		world.func_72838_d(coconut);
		return coconut;
	}

	/**
	 * Stops early once field_70128_L turns true, so a coconut that has ended is not updated again.
	 * ticks is an upper bound, not an exact count.
	 */
	private void tick(Entity entity, int ticks)
	{
		for (int tick = 0; tick < ticks && !entity.field_70128_L; tick++) entity.func_70071_h_();
	}

	/**
	 * Collects the stack of every EntityItem in the world's entity list, in list order. Tests read
	 * get(0) as the one drop and expect an empty list when nothing dropped.
	 */
	private List<ItemStack> drops()
	{
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Entity entity : world.field_72996_f) if (entity instanceof EntityItem) drops.add(((EntityItem) entity).func_92059_d());
		return drops;
	}

	/**
	 * Round-trips the whole entity through a compound and changes only "Size", so the value
	 * arrives the same way as when a saved coconut is read back.
	 */
	private void setSize(EntityCoconut coconut, float size)
	{
		NBTTagCompound nbt = coconut.func_189511_e(new NBTTagCompound());
		nbt.func_74776_a("Size", size);
		coconut.func_70020_e(nbt);
	}

	@Test
	public void coconutGrowsInItsLeaves()
	{
		EntityCoconut coconut = hanging();

		tick(coconut, 200);

		assertFalse(coconut.field_70128_L);
		assertEquals(0.45F, coconut.size, 1e-4F);
		// The height follows the size by a factor of 0.35: a size of 0.45 gives 0.1575.
		assertEquals(0.35F * coconut.size, coconut.field_70131_O, 1e-4F);
	}

	@Test
	public void aGrowingCoconutWithoutLeavesIsGone()
	{
		EntityCoconut coconut = hanging();
		world.func_175698_g(LEAVES);

		tick(coconut, 4);

		assertTrue(coconut.field_70128_L);
		assertTrue(drops().isEmpty());
	}

	@Test
	public void aGrownCoconutFallsOnlyWhenTheTreeLetsGo()
	{
		EntityCoconut coconut = hanging();
		// Starting just below full, at 0.998, keeps the loop short. With fruitStaysOnTrees on, 100
		// ticks stop growth at exactly 0.9999 rather than 1.0.
		setSize(coconut, 0.998F);
		// The config field is static and shared by every test, so its value is saved here and put
		// back in finally, even when an assertion fails.
		boolean stays = Configuration.TWEAKS.TREES.fruitStaysOnTrees;
		Configuration.TWEAKS.TREES.fruitStaysOnTrees = true;
		try
		{
			tick(coconut, 100);
			assertEquals(0.9999F, coconut.size, 0.0F);

			Configuration.TWEAKS.TREES.fruitStaysOnTrees = false;
			// Seeding Function.random makes the moment of letting go repeat from run to run. The
			// loop gives up after 100000 ticks, so a coconut that is never released fails the
			// assertions below instead of hanging the test.
			Function.random.setSeed(1);
			for (int tick = 0; tick < 100000 && coconut.size < 1.0F; tick++) coconut.func_70071_h_();
		}
		finally
		{
			Configuration.TWEAKS.TREES.fruitStaysOnTrees = stays;
		}

		assertTrue(coconut.size >= 1.0F);
		assertTrue(coconut.func_70104_M());
	}

	@Test
	public void aFallingCoconutHurtsWhatItLandsBeside()
	{
		dirt(new BlockPos(0, 63, 0));
		// Moves the fixture player ten blocks away, so only the second player, placed beside the
		// landing spot, is in reach. The fixture player's health staying at 20 proves that.
		player.func_70107_b(10.5D, 64.0D, 10.5D);
		EntityPlayerMP below = ModFixture.player(world);
		below.func_70107_b(0.0D, 64.0D, 0.5D);
		EntityCoconut coconut = falling(69.5D);

		// Ticks until field_70122_E turns true, then checks the landing height of 64.0, on top of
		// the dirt at y 63.
		for (int tick = 0; tick < 200 && !coconut.field_70122_E; tick++) coconut.func_70071_h_();

		assertEquals(64.0D, coconut.field_70163_u, 1e-9D);
		// The fall counts 4.93 blocks (the last step onto the ground doesn't count): 4 * 2 damage.
		assertEquals(12.0F, below.func_110143_aJ(), 0.0F);
		assertEquals(20.0F, player.func_110143_aJ(), 0.0F);
	}

	@Test
	public void aCoconutPushesAMobBesideItButNotAPlayer()
	{
		dirt(new BlockPos(0, 63, 0));
		EntityCoconut coconut = falling(64.0D);
		EntitySheep sheep = new EntitySheep(world);
		// The sheep stands 0.55 past the coconut box's low x edge and the player 0.4 past its high
		// x edge. After one tick the sheep's field_70159_w must be negative, away toward low x,
		// while the player's stays exactly 0.
		sheep.func_70107_b(coconut.func_174813_aQ().field_72340_a - 0.55D, 64.0D, 0.5D);
		world.func_72838_d(sheep);
		player.func_70107_b(coconut.func_174813_aQ().field_72336_d + 0.4D, 64.0D, 0.5D);

		coconut.func_70071_h_();

		assertTrue(sheep.field_70159_w < 0.0D);
		assertEquals(0.0D, player.field_70159_w, 0.0D);
	}

	@Test
	public void aCoconutBreaksInWater()
	{
		world.func_175656_a(new BlockPos(0, 64, 0), Blocks.field_150355_j.func_176223_P());
		dirt(new BlockPos(0, 63, 0));
		EntityCoconut coconut = falling(70.0D);

		tick(coconut, 200);

		assertTrue(coconut.field_70128_L);
		// Compares the drop with the registered "coconut" stack. get(0) throws when nothing
		// dropped, so a missing drop fails here.
		assertTrue(ItemStack.func_77989_b(Values.stacks.get("coconut"), drops().get(0)));
	}

	@Test
	public void aHitCoconutDropsACopyOfTheCoconutStack()
	{
		EntityCoconut coconut = falling(64.0D);

		coconut.func_85031_j(player);
		// Raising the dropped stack's count to 5 afterwards shows whether the drop shares its
		// object with Values.stacks. The registered stack must still count 1.
		drops().get(0).func_190920_e(5);

		assertTrue(coconut.field_70128_L);
		assertEquals(1, Values.stacks.get("coconut").func_190916_E());
		assertNotSame(Values.stacks.get("coconut"), coconut.getPickedResult(null));
	}

	@Test
	public void aSmallCoconutIsNotKnockedLoose()
	{
		EntityCoconut coconut = hanging();

		// A freshly hung coconut keeps its starting size, so the hit leaves it in place with no
		// drop. func_70046_E gives null for it.
		coconut.func_85031_j(player);

		assertFalse(coconut.field_70128_L);
		assertTrue(drops().isEmpty());
		assertSame(null, coconut.func_70046_E());
	}
}
