/*
 * Tests saplings growing into trees, leaves decaying or staying, trunks smelting, and the setting
 * that removes tree blocks. Saplings are planted with metadata equal to the tree ID and grown by a
 * random tick, bone meal or a direct grow call. The trunk is measured by walking upward, and the
 * first block above the trunk is treated as the crown. Tests write straight into
 * Configuration.TWEAKS.TREES and then process, so tearDown must install a fresh default object
 * before the next test.
 */
package dallelin.terraqueous.common.trees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.registries.ForgeRegistry;

import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Registry;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;
import dallelin.terraqueous.common.worldgen.GenTrees;

/** Saplings growing into trees, leaves decaying, trunks smelting, and the setting that turns trees off. */
public class TreeGrowthTest
{
	private WorldServer world;

	@Before
	public void setUp()
	{
		ModFixture.start();
		world = ModFixture.world();
	}

	@After
	public void tearDown()
	{
		Configuration.TWEAKS.TREES = new Configuration.Menu_Tweaks.SubMenu_Trees();
		Configuration.EventHandler.process();
	}

	private BlockPos plant(BlockPos pos, TreeType tree)
	{
		world.func_175656_a(pos.func_177977_b(), Blocks.field_150349_c.func_176223_P());
		// The sapling's metadata is the tree ID. Item drops are later matched on that same number.
		world.func_175656_a(pos, Values.blockSapling.func_176203_a(tree.getID()));
		return pos;
	}

	private void randomTick(BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		state.func_177230_c().func_180645_a(world, pos, state, world.field_73012_v);
	}

	/** Height of the upright trunk of that tree standing at pos. */
	private int trunkHeight(BlockPos pos, TreeType tree)
	{
		int height = 0;
		// Counts consecutive trunk blocks of the right block and variant from pos upward and stops
		// at the first other block. For trunk blocks at y 64..68 it returns 5, and pos.up(5) is
		// the crown.
		for (IBlockState state = world.func_180495_p(pos); state.func_177230_c() == (tree.getID() < 5 ? Values.blockTreeTrunk1 : Values.blockTreeTrunk2) && PlantAPI.getTreeType(state) == tree; state = world.func_180495_p(pos.func_177981_b(++height)));
		return height;
	}

	private int itemsOf(Item item, int meta)
	{
		int count = 0;
		for (Entity entity : world.field_72996_f)
			if (entity instanceof EntityItem && !entity.field_70128_L && ((EntityItem) entity).func_92059_d().func_77973_b() == item && ((EntityItem) entity).func_92059_d().func_77960_j() == meta) count += ((EntityItem) entity).func_92059_d().func_190916_E();
		return count;
	}

	@Test
	public void saplingsGrowIntoTheirTreesOnARandomTick()
	{
		Configuration.TWEAKS.TREES.SAPLING_GROW.cherry = 1;
		Configuration.TWEAKS.TREES.SAPLING_GROW.coconut = 1;
		Configuration.TWEAKS.TREES.SAPLING_GROW.banana = 1;
		Configuration.EventHandler.process();

		TreeType[] trees = { TreeType.CHERRY, TreeType.COCONUT, TreeType.BANANA };
		// Inclusive trunk height ranges, listed in the same order as trees.
		int[][] heights = { { 4, 6 }, { 6, 8 }, { 3, 4 } };
		for (int i = 0; i < trees.length; i++)
		{
			// Spacing the trees 20 blocks apart keeps their crowns from touching.
			BlockPos pos = plant(new BlockPos(i * 20, 64, 0), trees[i]);
			randomTick(pos);

			int height = trunkHeight(pos, trees[i]);
			assertTrue(trees[i] + " trunk of " + height, height >= heights[i][0] && height <= heights[i][1]);
			IBlockState crown = world.func_180495_p(pos.func_177981_b(height));
			assertEquals(trees[i], PlantAPI.getTreeType(crown));
			assertTrue(crown.func_177230_c().isLeaves(crown, world, pos.func_177981_b(height)));
			// Leaves that grow with the tree carry decayable = true, unlike leaves a player
			// places.
			assertTrue("grown leaves decay", crown.func_177229_b(BlockLeaves.field_176237_a));
		}
	}

	@Test
	public void boneMealGrowsASapling()
	{
		BlockPos pos = plant(new BlockPos(0, 64, 0), TreeType.ORANGE);
		// Meta 15 of the dye item is bone meal, and the 64 uses bound the loop.
		ItemStack boneMeal = new ItemStack(Items.field_151100_aR, 64, 15);

		// Applies bone meal until the sapling block is gone or the stack is empty. Every single
		// application must report success.
		while (world.func_180495_p(pos).func_177230_c() == Values.blockSapling && !boneMeal.func_190926_b())
			assertTrue(ItemDye.func_179234_a(boneMeal, world, pos));

		assertTrue(trunkHeight(pos, TreeType.ORANGE) >= 4);
	}

	@Test
	public void saplingGrowsOnlyWhenItsChanceComesUp()
	{
		// A growth chance of 0 must keep the sapling through 50 ticks.
		Configuration.TWEAKS.TREES.SAPLING_GROW.mango = 0;
		Configuration.EventHandler.process();
		BlockPos pos = plant(new BlockPos(0, 64, 0), TreeType.MANGO);

		for (int i = 0; i < 50; i++) randomTick(pos);

		assertSame(Values.blockSapling, world.func_180495_p(pos).func_177230_c());
	}

	@Test
	public void saplingWithoutRoomStaysASapling()
	{
		BlockPos pos = plant(new BlockPos(0, 64, 0), TreeType.PLUM);
		// A block two above the sapling leaves no room for the trunk. The forced grow must then
		// change nothing, and the space just above stays air.
		world.func_175656_a(pos.func_177981_b(2), Blocks.field_150346_d.func_176223_P());
		IBlockState state = world.func_180495_p(pos);

		((IGrowable) state.func_177230_c()).func_176474_b(world, world.field_73012_v, pos, state);

		assertSame(state, world.func_180495_p(pos));
		assertTrue(world.func_175623_d(pos.func_177984_a()));
	}

	@Test
	public void leavesCutOffFromTheirTrunkDecayAndDropTheirSapling()
	{
		// A sapling drop chance of 1 makes the decayed leaf drop exactly one pear sapling.
		Configuration.TWEAKS.TREES.SAPLING_DROP.pear = 1;
		Configuration.EventHandler.process();
		BlockPos pos = plant(new BlockPos(0, 64, 0), TreeType.PEAR);
		IBlockState sapling = world.func_180495_p(pos);
		((IGrowable) sapling.func_177230_c()).func_176474_b(world, world.field_73012_v, pos, sapling);
		int height = trunkHeight(pos, TreeType.PEAR);
		BlockPos leaf = pos.func_177981_b(height);

		// Removes every trunk block, so the crown leaf can no longer reach a trunk.
		for (int y = 0; y < height; y++) world.func_175698_g(pos.func_177981_b(y));
		// Removing the trunk flags the nearby leaf for a decay check before any tick runs.
		assertTrue("told to check", world.func_180495_p(leaf).func_177229_b(BlockLeaves.field_176236_b));

		randomTick(leaf);

		assertTrue(world.func_175623_d(leaf));
		assertEquals(1, itemsOf(Item.func_150898_a(Values.blockSapling), TreeType.PEAR.getID()));
	}

	@Test
	public void leavesStillReachingATrunkOnlyClearTheirCheck()
	{
		BlockPos pos = plant(new BlockPos(0, 64, 0), TreeType.LEMON);
		IBlockState sapling = world.func_180495_p(pos);
		((IGrowable) sapling.func_177230_c()).func_176474_b(world, world.field_73012_v, pos, sapling);
		BlockPos leaf = pos.func_177981_b(trunkHeight(pos, TreeType.LEMON));
		IBlockState state = world.func_180495_p(leaf);
		// Flags the leaf for a check while its trunk still stands, so the tick only clears the
		// flag.
		state.func_177230_c().beginLeavesDecay(state, world, leaf);

		randomTick(leaf);

		assertSame("the leaf stays (its tick may still flower it)", state.func_177230_c(), world.func_180495_p(leaf).func_177230_c());
		assertFalse(world.func_180495_p(leaf).func_177229_b(BlockLeaves.field_176236_b));
	}

	@Test
	public void placedLeavesNeverDecay()
	{
		BlockPos pos = new BlockPos(0, 64, 0);
		// Meta 1 of blockTreeFoliage2 placed with no player gives pear leaves marked as placed,
		// and those never decay even when flagged.
		IBlockState placed = Values.blockTreeFoliage2.func_180642_a(world, pos, net.minecraft.util.EnumFacing.UP, 0.5F, 0.5F, 0.5F, 1, null);
		world.func_175656_a(pos, placed);
		placed.func_177230_c().beginLeavesDecay(placed, world, pos);

		randomTick(pos);

		assertSame(Values.blockTreeFoliage2, world.func_180495_p(pos).func_177230_c());
		assertEquals(TreeType.PEAR, PlantAPI.getTreeType(world.func_180495_p(pos)));
	}

	@Test
	public void trunksSmeltIntoCharcoal()
	{
		// Trunk2 metadata 0 to 4 each smelt into charcoal, which is the coal item with metadata 1.
		for (int meta = 0; meta < 5; meta++)
		{
			ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(Values.blockTreeTrunk2, 1, meta));
			assertSame(Items.field_151044_h, result.func_77973_b());
			assertEquals(1, result.func_77960_j());
		}
	}

	@Test
	public void configurationTurnsTreesOff() throws IllegalAccessException
	{
		// Saves every static Block and Item field of Values, so the finally block can restore
		// whatever registering into the throwaway registries leaves in them.
		Map<Field, Object> saved = new HashMap<Field, Object>();
		for (Field field : Values.class.getFields())
			if (field.getType() == Block.class || field.getType() == Item.class) saved.put(field, field.get(null));

		Configuration.BLOCKS.addTrees = false;
		try
		{
			// New registries keep this registration away from the game's real ones.
			ForgeRegistry<Block> blocks = new ForgeRegistry<Block>(Block.class, null);
			ForgeRegistry<Item> items = new ForgeRegistry<Item>(Item.class, null);
			Registry.INSTANCE.registerBlocks(blocks);
			Registry.INSTANCE.registerItemBlocks(items);

			// Planks are still registered with trees off, so the flag removes only the tree blocks
			// and their items.
			assertNotNull(blocks.getValue(new ResourceLocation("terraqueous:planks")));
			for (String name : new String[] { "sapling", "trunk1", "trunk2", "foliage1", "foliage2", "foliage3", "foliage4", "foliage5" })
			{
				assertNull(name, blocks.getValue(new ResourceLocation("terraqueous", name)));
				assertNull(name, items.getValue(new ResourceLocation("terraqueous", name)));
			}

			// World generation reads the flag through updateActive, so it must be recomputed to
			// see addTrees = false.
			GenTrees.updateActive();
			assertFalse(GenTrees.treesActive);
		}
		finally
		{
			// Restores the flag and the saved fields, then recomputes generation, so later tests
			// see trees active again (checked just after).
			Configuration.BLOCKS.addTrees = true;
			for (Map.Entry<Field, Object> entry : saved.entrySet()) entry.getKey().set(null, entry.getValue());
			GenTrees.updateActive();
		}
		assertTrue(GenTrees.treesActive);
	}
}
