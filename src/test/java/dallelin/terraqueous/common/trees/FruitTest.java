/*
 * Tests how fruit behaves on tree foliage in a live server world supplied by ModFixture. Each test
 * changes chance fields on a fresh tree settings object and then calls
 * Configuration.EventHandler.process() so the new values take effect. It then builds a small tree
 * with leafBesideTrunk and drives the blocks directly through the randomTick and activate helpers.
 * Finally it checks the leaf stage, the raw metadata, dropped item entities or the player's
 * inventory. Tests set chances to 1 or 0, so the world's random source never decides the outcome.
 */
package dallelin.terraqueous.common.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.block.BlockTreeFoliage;
import dallelin.terraqueous.common.block.BlockTreeFoliage.EnumStage;
import dallelin.terraqueous.common.entity.EntityCoconut;

/** Fruit on the leaves: flowering, ripening, picking and falling; coconuts; banana stalks. */
public class FruitTest
{
	/**
	 * The same instance that setUp installs as Configuration.TWEAKS.TREES. Writing to its fields
	 * changes the live settings, but only after Configuration.EventHandler.process() has run.
	 */
	private Configuration.Menu_Tweaks.SubMenu_Trees trees;
	private WorldServer world;
	private EntityPlayerMP player;

	@Before
	public void setUp()
	{
		ModFixture.start();
		world = ModFixture.world();
		player = ModFixture.player(world);
		// The chained assignment keeps this field and the configuration pointing at one object, so
		// each test starts from defaults and can edit them through the field.
		Configuration.TWEAKS.TREES = trees = new Configuration.Menu_Tweaks.SubMenu_Trees();
	}

	@After
	public void tearDown()
	{
		// Installs a new default object and processes it again, so chances raised by one test
		// never carry into the next.
		Configuration.TWEAKS.TREES = new Configuration.Menu_Tweaks.SubMenu_Trees();
		Configuration.EventHandler.process();
	}

	private void randomTick(BlockPos pos)
	{
		// Reads the state fresh on every call, so a second tick after the stage has changed acts
		// on the new state.
		IBlockState state = world.func_180495_p(pos);
		// Passes the world's own random source. Outcomes here are fixed only because the tests use
		// chances of 0 and 1.
		state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
	}

	private boolean activate(BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Clicks with the fixture player's main hand on the bottom face at (0.5, 0, 0.5). The
		// result tells whether the block handled the click, and it is false while the leaf has
		// nothing to pick.
		return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.DOWN, 0.5F, 0.0F, 0.5F);
	}

	private EnumStage stage(BlockPos pos)
	{
		return world.func_180495_p(pos).func_177229_b(BlockTreeFoliage.STAGE);
	}

	private int meta(BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Raw metadata of the block. The banana stalk tests compare these numbers directly: 8
		// flower, 11 growing, 9 ripe, 10 bare.
		return state.func_177230_c().func_176201_c(state);
	}

	/** A trunk of that tree two high at pos, with a natural leaf beside its top block; returns the leaf. */
	private BlockPos leafBesideTrunk(BlockPos pos, TreeType tree)
	{
		// Tree IDs below 5 use blockTreeTrunk1 and the rest use blockTreeTrunk2. The variant
		// property carries the tree itself.
		IBlockState trunk = (tree.getID() < 5 ? Values.blockTreeTrunk1 : Values.blockTreeTrunk2).func_176223_P().func_177226_a(PlantAPI.TREEVARIANT, tree);
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150349_c.func_176223_P());
		world.func_175656_a(pos, trunk);
		world.func_175656_a(pos.func_177984_a(), trunk);
		// The leaf sits beside the upper of the two trunk blocks, not above them.
		BlockPos leaf = pos.func_177984_a().func_177974_f();
		// Uses the natural state on purpose, because placed leaves never flower (see
		// placedLeavesNeverFlower).
		world.func_175656_a(leaf, BlockTreeFoliage.getNaturalState(tree));
		return leaf;
	}

	private int itemsOf(ItemStack wanted)
	{
		int count = 0;
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityItem && !entity.field_70128_L && ItemStack.func_179545_c(((EntityItem) entity).func_92059_d(), wanted)) count += ((EntityItem) entity).func_92059_d().func_190916_E();
		return count;
	}

	@Test
	public void fruitFlowersRipensAndIsPickedByHand()
	{
		// A flower chance and a fruit chance of 1, with a fall chance of 0, make three ticks go
		// normal to flower, flower to fruit, then fruit to fruit.
		trees.FLOWER_GROW.cherry = 1;
		trees.FRUIT_GROW.cherry = 1;
		trees.FRUIT_FALL.cherry = 0;
		Configuration.EventHandler.process();
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.CHERRY);

		// Before any tick the leaf has no fruit, so the click is not handled.
		assertFalse("nothing to pick yet", activate(leaf));
		randomTick(leaf);
		assertEquals(EnumStage.FLOWER, stage(leaf));
		randomTick(leaf);
		assertEquals(EnumStage.FRUIT, stage(leaf));
		randomTick(leaf);
		assertEquals("a fall chance of 0 keeps it", EnumStage.FRUIT, stage(leaf));

		assertTrue(activate(leaf));

		// Picking returns the leaf to NORMAL and puts one cherry stack into the inventory.
		assertEquals(EnumStage.NORMAL, stage(leaf));
		assertTrue(player.field_71071_by.func_70431_c(Values.stacks.get("cherry")));
	}

	@Test
	public void ripeFruitFallsAsTheTreesFoodAndApplesAsTheVanillaApple()
	{
		// Only the fall chance matters here, because the stage is forced to FRUIT directly and the
		// flower and fruit chances are skipped.
		trees.FRUIT_FALL.apple = 1;
		trees.FRUIT_FALL.lemon = 1;
		Configuration.EventHandler.process();

		for (TreeType tree : new TreeType[] { TreeType.APPLE, TreeType.LEMON })
		{
			// Placing each tree at x = ID × 10 keeps the two test trees apart.
			BlockPos leaf = leafBesideTrunk(new BlockPos(tree.getID() * 10, 64, 0), tree);
			world.func_175656_a(leaf, world.func_180495_p(leaf).func_177226_a(BlockTreeFoliage.STAGE, EnumStage.FRUIT));

			randomTick(leaf);

			assertEquals(EnumStage.NORMAL, stage(leaf));
		}
		// A fallen apple drops the vanilla apple item, while the lemon drops the mod's own lemon
		// stack.
		assertEquals(1, itemsOf(new ItemStack(Items.field_151034_e)));
		assertEquals(1, itemsOf(Values.stacks.get("lemon")));
	}

	@Test
	public void fruitStaysOnTreesWhateverItsFallChance()
	{
		trees.FRUIT_FALL.peach = 1;
		// fruitStaysOnTrees overrides a fall chance of 1. Twenty ticks give fruit many chances to
		// drop, yet none happens.
		trees.fruitStaysOnTrees = true;
		Configuration.EventHandler.process();
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.PEACH);
		world.func_175656_a(leaf, world.func_180495_p(leaf).func_177226_a(BlockTreeFoliage.STAGE, EnumStage.FRUIT));

		for (int i = 0; i < 20; i++) randomTick(leaf);

		assertEquals(EnumStage.FRUIT, stage(leaf));
	}

	@Test
	public void brokenRipeLeavesDropTheirFruit()
	{
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.MANGO);
		world.func_175656_a(leaf, world.func_180495_p(leaf).func_177226_a(BlockTreeFoliage.STAGE, EnumStage.FRUIT));

		// Breaks the block with drops enabled, so the ripe leaf releases its mango as an item
		// entity.
		world.func_175655_b(leaf, true);

		assertEquals(1, itemsOf(Values.stacks.get("mango")));
	}

	@Test
	public void placedLeavesNeverFlower()
	{
		trees.FLOWER_GROW.orange = 1;
		Configuration.EventHandler.process();
		BlockPos pos = new BlockPos(0, 64, 0);
		// Builds the state through the block's placement method with item meta 0 and the player.
		// This yields orange leaves that count as placed, so even a flower chance of 1 leaves them
		// NORMAL.
		world.func_175656_a(pos, Values.blockTreeFoliage2.func_180642_a(world, pos, EnumFacing.UP, 0.5F, 0.5F, 0.5F, 0, player));

		randomTick(pos);

		assertEquals(TreeType.ORANGE, PlantAPI.getTreeType(world.func_180495_p(pos)));
		assertEquals(EnumStage.NORMAL, stage(pos));
	}

	@Test
	public void coconutGrowsInThePalmFallsAndBreaksIntoItsItem()
	{
		trees.FRUIT_GROW.coconut = 1;
		trees.FRUIT_FALL.coconut = 1;
		Configuration.EventHandler.process();
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.COCONUT);
		// Puts a block two below the leaf, which gives the falling coconut something to land on.
		world.func_175656_a(leaf.func_177979_c(2), Blocks.field_150349_c.func_176223_P());

		// Two ticks with grow and fall chances of 1 must leave exactly one coconut entity in the
		// world.
		randomTick(leaf);
		randomTick(leaf);

		EntityCoconut coconut = null;
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityCoconut)
			{
				assertTrue("one coconut per leaf", coconut == null);
				coconut = (EntityCoconut) entity;
			}
		assertNotNull(coconut);
		// A coconut starts below full size and grows while it exists as an entity.
		assertTrue(coconut.size < 1F);

		// Updates the coconut until it is full size and on the ground. The cap of 2000 ticks stops
		// the loop from running forever if it never lands.
		for (int tick = 0; tick < 2000 && !(coconut.size >= 1F && coconut.field_70122_E); tick++) coconut.func_70071_h_();
		assertTrue("grown", coconut.size >= 1F);
		// Landing more than half a block below the leaf shows it left the leaf block.
		assertTrue("fell out of the leaves", coconut.field_70163_u < leaf.func_177956_o() - 0.5D);

		// Hitting the landed coconut with the player kills the entity and leaves exactly one
		// coconut item.
		coconut.func_85031_j(player);

		assertTrue(coconut.field_70128_L);
		assertEquals(1, itemsOf(Values.stacks.get("coconut")));
	}

	@Test
	public void bananaStalkFlowersGrowsAndIsPicked()
	{
		trees.FLOWER_GROW.banana = 1;
		trees.FRUIT_GROW.banana = 1;
		Configuration.EventHandler.process();
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.BANANA);
		// The stalk hangs directly below the banana leaf.
		BlockPos stalk = leaf.func_177977_b();

		// The tick on the leaf produces the flower in the block below it (meta 8).
		randomTick(leaf);
		assertEquals("the flower", 8, meta(stalk));

		// The tick on the stalk turns it into growing bananas (11) and pushes the flower one block
		// further down.
		randomTick(stalk);
		assertEquals("growing bananas", 11, meta(stalk));
		assertEquals("the flower moved down", 8, meta(stalk.func_177977_b()));

		randomTick(stalk);
		assertEquals("ripe", 9, meta(stalk));

		// Picking ripe bananas (9) leaves a bare stalk (10) and gives the banana stack, and the
		// next tick regrows it to 11.
		assertTrue(activate(stalk));
		assertEquals("bare", 10, meta(stalk));
		assertTrue(player.field_71071_by.func_70431_c(Values.stacks.get("banana")));

		randomTick(stalk);
		assertEquals("grows again", 11, meta(stalk));
	}

	@Test
	public void bananaStalkFallsWithTheLeafItHangsFrom()
	{
		BlockPos leaf = leafBesideTrunk(new BlockPos(0, 64, 0), TreeType.BANANA);
		IBlockState flower = Values.blockTreeFoliageCB.func_176203_a(8);
		// Builds the hanging chain directly: growing stalk under the leaf, then the flower below
		// that.
		world.func_175656_a(leaf.func_177977_b(), Values.blockTreeFoliageCB.func_176203_a(11));
		world.func_175656_a(leaf.func_177979_c(2), flower);

		// Removing only the leaf must also clear both stalk blocks beneath it.
		world.func_175698_g(leaf);

		assertTrue(world.func_175623_d(leaf.func_177977_b()));
		assertTrue(world.func_175623_d(leaf.func_177979_c(2)));
	}
}
