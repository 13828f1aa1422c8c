/*
 * Tests what doodad blocks drop and what they do to entities. Drop lists come from the doodad
 * settings; a test replaces those and sets Values.rebuildDustList so the lists are built again on
 * the next drop. After each test the branch and endimium settings are restored from a new settings
 * object and the flag is set again. Drops are read straight from getDrops at fortune 0 or 3, or
 * from the item entities a broken doodad leaves.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.Values;

public class DoodadTest extends BlockTestBase
{
	/**
	 * Built new, so its STICK and ENDIMIUM hold the values restored after each test.
	 */
	private final Configuration.Menu_Tweaks.SubMenu_Doodads defaults = new Configuration.Menu_Tweaks.SubMenu_Doodads();

	@After
	public void restoreDropLists()
	{
		Configuration.TWEAKS.DOODADS.STICK = defaults.STICK;
		Configuration.TWEAKS.DOODADS.ENDIMIUM = defaults.ENDIMIUM;
		Values.rebuildDustList = true;
	}

	/** Sets the branch's list; the drop lists are built again on the next drop. */
	private void stickList(String[] whitelist, String... blacklist)
	{
		// Entries take the form name#count: "minecraft:stick#3" gives one stack of three sticks in
		// the test below.
		Configuration.TWEAKS.DOODADS.STICK = new Configuration.Menu_Tweaks.SubMenu_Doodads.SubMenu_Doodad(1, 1, 1, whitelist);
		// The blacklist is set on the new object after it is built, and it holds plain item names
		// with no count.
		Configuration.TWEAKS.DOODADS.STICK.blacklist = blacklist;
		Values.rebuildDustList = true;
	}

	private NonNullList<ItemStack> drops(BlockDoodad.EnumType type)
	{
		// The state is set in the world first, because getDrops is given the world and position as
		// well as the state.
		IBlockState state = type.state();
		world.func_175656_a(POS, state);
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		Values.blockDoodad.getDrops(drops, world, POS, state, 0);
		return drops;
	}

	@Test
	public void aBranchDropsWhatItsListNames()
	{
		stickList(new String[] { "minecraft:stick#3" });
		NonNullList<ItemStack> drops = drops(BlockDoodad.EnumType.BRANCH);
		assertEquals(1, drops.size());
		assertEquals(Items.field_151055_y, drops.get(0).func_77973_b());
		assertEquals(3, drops.get(0).func_190916_E());
	}

	@Test
	public void theBlacklistTakesItemsOffTheList()
	{
		stickList(new String[] { "minecraft:stick#1", "minecraft:coal#1" }, "minecraft:stick");
		// With stick on the blacklist, coal is the only entry left, so ten draws in a row must all
		// be coal.
		for (int i = 0; i < 10; i++)
			assertEquals(Items.field_151044_h, drops(BlockDoodad.EnumType.BRANCH).get(0).func_77973_b());
	}

	@Test
	public void oreEntriesDropTheOresFirstStack()
	{
		// An ore: entry names an ore dictionary key; the drop must match the registered
		// endimium_dust stack and carry the count 2 from the entry.
		Configuration.TWEAKS.DOODADS.ENDIMIUM = new Configuration.Menu_Tweaks.SubMenu_Doodads.SubMenu_Doodad(1, 1, 1, "ore:dustEndimium#2");
		Values.rebuildDustList = true;
		NonNullList<ItemStack> drops = drops(BlockDoodad.EnumType.ENDIMIUM);
		assertEquals(1, drops.size());
		assertTrue(Function.areItemStacksEqual(Values.stacks.get("endimium_dust"), drops.get(0)));
		assertEquals(2, drops.get(0).func_190916_E());
	}

	@Test
	public void glassShardsDropThemselves()
	{
		NonNullList<ItemStack> drops = drops(BlockDoodad.EnumType.GLASSSHARDS);
		assertEquals(1, drops.size());
		// Glass shards drop a single stack whose metadata is their own type value, with no list
		// involved.
		assertEquals(BlockDoodad.EnumType.GLASSSHARDS.getValue(), drops.get(0).func_77952_i());
	}

	@Test
	public void aDoodadFallsOffWhenItsGroundGoes()
	{
		stickList(new String[] { "minecraft:stick#1" });
		world.func_175656_a(POS, BlockDoodad.EnumType.BRANCH.state());
		// Removing the block beneath drops the branch at once, leaving POS empty and one item
		// entity behind.
		world.func_175698_g(POS.func_177977_b());
		assertTrue(world.func_175623_d(POS));
		assertEquals(1, dropped().size());
	}

	@Test
	public void burniumHurtsWhatWalksIntoIt()
	{
		world.func_175656_a(POS, BlockDoodad.EnumType.BURNIUM.state());
		EntityPig pig = new EntityPig(world);
		float health = pig.func_110143_aJ();
		pig.func_70107_b(0.5D, 64.0D, 0.5D);
		world.func_72838_d(pig);
		// The pig starts inside the burnium cell at y 64 and moves down 0.1, so it touches the
		// doodad.
		pig.func_70091_d(MoverType.SELF, 0.0D, -0.1D, 0.0D);
		assertTrue(pig.func_110143_aJ() < health);
	}

	@Test
	public void aLandingOnADoodadHurtsAsAFallToo()
	{
		world.func_175656_a(POS, BlockDoodad.EnumType.BURNIUM.state());
		EntityPig pig = new EntityPig(world);
		pig.func_70107_b(0.5D, 65.5D, 0.5D);
		world.func_72838_d(pig);
		// A fall distance of 6 makes the landing count as a fall; the message splits the expected
		// loss of 6.5 below maximum health into its parts.
		pig.field_70143_R = 6.0F;
		pig.func_70091_d(MoverType.SELF, 0.0D, -1.0D, 0.0D);
		assertEquals("2.5 for the landing, 1 for the touch, 3 for the fall", pig.func_110138_aP() - 6.5F, pig.func_110143_aJ(), 0.001F);
	}

	@Test
	public void aSuccessfulRollGivesTheCountPlusUpToFortunePicks()
	{
		stickList(new String[] { "minecraft:stick#1" });
		world.func_175656_a(POS, BlockDoodad.EnumType.BRANCH.state());
		// Function.random is seeded so the 400 breaks give the same count on every run.
		Function.random.setSeed(1);
		int four = 0;
		for (int i = 0; i < 400; i++)
		{
			NonNullList<ItemStack> drops = NonNullList.func_191196_a();
			// Fortune 3 each time, so four stacks means one base stack plus three picks; the bar
			// of 70 out of 400 sits below the roughly 100 that a quarter would give.
			Values.blockDoodad.getDrops(drops, world, POS, world.func_180495_p(POS), 3);
			if (drops.size() == 4) four++;
		}
		assertTrue("1 + 0..3 picks gives four in about a quarter of the breaks: " + four, four > 70);
	}
}
