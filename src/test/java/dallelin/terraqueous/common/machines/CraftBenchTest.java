/*
 * Tests the craft bench, whose tile holds a storage and a ghost 3 by 3 grid. The player draws a
 * pattern on the ghost cells (container slots 0 to 8) without giving up any items, and the result
 * shown in container slot 9 is crafted from what the storage holds. The tests cover placement and
 * facing, crafting by hand and through the bottom face, what each face accepts, shift-click
 * routing, saving, and what breaking drops. openStockedBench sets the shared fields that
 * drawAxePattern clicks through, so it must run first. Meta 5 gives the plain bench and meta 2 the
 * cloud one.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCraftBench;
import dallelin.terraqueous.common.tileentity.TileEntityCraftBench;

public class CraftBenchTest extends MachineTestBase
{
	/**
	 * Set by openStockedBench or directly by a test. Each test starts with a new world, so these
	 * always point at that test's own bench.
	 */
	private TileEntityCraftBench bench;
	private ContainerCraftBench container;

	/** Places a craft bench (cloud or not), opens it and fills its storage with 3 iron and 2 sticks. */
	private void openStockedBench(int meta)
	{
		place(meta, POS);
		bench = (TileEntityCraftBench) world.func_175625_s(POS);
		container = (ContainerCraftBench) open(POS);
		// Storage starts at inventory slot 1. It holds exactly the 3 iron and 2 sticks one iron
		// axe needs, so a single craft empties both slots.
		bench.inventory.func_70299_a(1, new ItemStack(Items.field_151042_j, 3));
		bench.inventory.func_70299_a(2, new ItemStack(Items.field_151055_y, 2));
	}

	/** Draws the iron axe pattern on the ghost grid with a held iron ingot and a held stick. */
	private void drawAxePattern()
	{
		// Ghost cells 0, 1 and 3 take iron and cells 4 and 7 take sticks, the same "II", "IS", "
		// S" shape as the recipe.
		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151042_j, 5));
		for (int slot : new int[] { 0, 1, 3 }) container.func_184996_a(slot, 0, ClickType.PICKUP, player);
		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151055_y));
		for (int slot : new int[] { 4, 7 }) container.func_184996_a(slot, 0, ClickType.PICKUP, player);
		// The cursor is emptied so that later clicks on the result slot start from an empty hand.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
	}

	@Test
	public void placedBenchFacesThePlayerAndOpensItsContainer()
	{
		place(5, POS);

		assertSame(Values.blockCrafting, world.func_180495_p(POS).func_177230_c());
		TileEntityCraftBench tile = (TileEntityCraftBench) world.func_175625_s(POS);
		assertFalse(tile.isCloud);
		// The player stands south of POS looking north, so the bench is turned to face the player.
		assertEquals(EnumFacing.SOUTH, tile.getFacing());
		assertTrue(open(POS) instanceof ContainerCraftBench);
	}

	@Test
	public void takingTheGhostResultCraftsFromStorage()
	{
		openStockedBench(5);
		drawAxePattern();

		// The pattern holds no real items: the held stack is untouched by drawing.
		assertEquals(3, bench.inventory.func_70301_a(1).func_190916_E());
		assertSame(Items.field_151036_c, container.func_75139_a(9).func_75211_c().func_77973_b());

		container.func_184996_a(9, 0, ClickType.PICKUP, player);

		assertSame(Items.field_151036_c, player.field_71071_by.func_70445_o().func_77973_b());
		// Both storage slots are now empty: the craft drew the full 3 iron and 2 sticks from
		// storage, while the ghost cells gave nothing.
		assertTrue(bench.inventory.func_70301_a(1).func_190926_b());
		assertTrue(bench.inventory.func_70301_a(2).func_190926_b());
	}

	@Test
	public void aBenchCraftIsSeenOnceSoTheUnbakedTalismanGivesItsCloudBackOnce()
	{
		place(5, POS);
		bench = (TileEntityCraftBench) world.func_175625_s(POS);
		container = (ContainerCraftBench) open(POS);
		ItemStack cloud = new ItemStack(Values.blockClouds, 1, 0);
		bench.inventory.func_70299_a(1, new ItemStack(Items.field_151119_aD, 2));
		bench.inventory.func_70299_a(2, cloud.func_77946_l());
		// A double-click as the very first click on a ghost cell.
		player.field_71071_by.func_70437_b(new ItemStack(Items.field_151119_aD));
		// The craft below can only succeed if this click still drew clay into cell 0 rather than
		// being treated as a collecting double-click.
		container.func_184996_a(0, 0, ClickType.PICKUP_ALL, player);
		player.field_71071_by.func_70437_b(cloud);
		container.func_184996_a(1, 0, ClickType.PICKUP, player);
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);

		container.func_184996_a(9, 0, ClickType.PICKUP, player);

		assertTrue(ItemStack.func_77989_b(Values.stacks.get("talisman_unbaked"), player.field_71071_by.func_70445_o()));
		// Counts across inventory slots 1 to 29, which include the buffer at slot 28, so a cloud
		// handed back to either place is seen.
		int clay = 0, clouds = 0;
		for (int slot = 1; slot < 30; slot++)
		{
			ItemStack stack = bench.inventory.func_70301_a(slot);
			if (stack.func_77973_b() == Items.field_151119_aD) clay += stack.func_190916_E();
			if (ItemStack.func_179545_c(stack, cloud)) clouds += stack.func_190916_E();
		}
		// Storage began with 2 clay and 1 cloud. One clay was used and the cloud came back once; a
		// second return would show 2 clouds and a lost one would show 0.
		assertEquals(1, clay);
		assertEquals(1, clouds);
	}

	@Test
	public void theResultCannotBeTakenWithoutTheIngredients()
	{
		openStockedBench(2);
		// Sticks are cut to 1 on the cloud bench (meta 2) while the pattern needs 2.
		bench.inventory.func_70299_a(2, new ItemStack(Items.field_151055_y, 1));
		drawAxePattern();

		container.func_184996_a(9, 0, ClickType.PICKUP, player);

		assertTrue(player.field_71071_by.func_70445_o().func_190926_b());
		// Iron stays at 3: a refused craft takes nothing, not even the ingredients that are
		// present.
		assertEquals(3, bench.inventory.func_70301_a(1).func_190916_E());
	}

	@Test
	public void automationTakingTheResultCraftsOneWholeRecipe()
	{
		openStockedBench(5);
		drawAxePattern();
		// Slot 0 of the bottom face's handler is the result.
		IItemHandler bottom = bench.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);

		// A simulated extract reports an axe without crafting, so the real extract that follows
		// still finds every ingredient.
		assertFalse(bottom.extractItem(0, 1, true).func_190926_b());
		ItemStack crafted = bottom.extractItem(0, 1, false);

		assertSame(Items.field_151036_c, crafted.func_77973_b());
		assertTrue(bench.inventory.func_70301_a(1).func_190926_b());
		// Nothing left to craft from.
		assertTrue(bottom.extractItem(0, 1, false).func_190926_b());
	}

	@Test
	public void eachFaceShowsItsWrapperRelativeToTheFacing()
	{
		place(5, POS);
		bench = (TileEntityCraftBench) world.func_175625_s(POS);
		// One stack instance is offered to every insert below. A refused insert hands back that
		// same instance, which the identity checks rely on.
		ItemStack iron = new ItemStack(Items.field_151042_j, 4);

		// Facing south, the world's north side is the bench's back: the basic wrapper, into storage.
		IItemHandler back = bench.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
		// Slot 0 of the back handler refuses input.
		assertTrue(back.insertItem(0, iron, false) == iron);
		assertTrue(back.insertItem(1, iron, false).func_190926_b());
		// The buffer only gives.
		assertTrue(back.insertItem(28, iron, false) == iron);
		// Up shows the storage only, which gives back what it holds.
		assertEquals(4, bench.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).extractItem(1, 64, false).func_190916_E());

		// Turned to face west, the world's east side becomes the bench's back.
		assertTrue(Values.blockCrafting.rotateBlock(world, POS, EnumFacing.UP));
		// Rotating about UP turns the bench from south to west.
		assertEquals(EnumFacing.WEST, bench.getFacing());
		// Storage slot 1 was emptied by the extract through the up face, so this insert has room
		// for all 4.
		assertTrue(bench.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST).insertItem(1, iron, false).func_190926_b());
	}

	@Test
	public void shiftClickMovesBetweenStorageAndPlayerOnly()
	{
		openStockedBench(5);
		// A stack of 10 goes into hotbar slot 0.
		player.field_71071_by.field_70462_a.set(0, new ItemStack(Blocks.field_150346_d, 10));

		// Hotbar slot 0 is container slot 66; it goes into the storage, never the buffer.
		container.func_82846_b(player, 66);
		assertTrue(player.field_71071_by.field_70462_a.get(0).func_190926_b());
		// It lands in storage slot 3 because slots 1 and 2 already hold iron and sticks.
		assertSame(Item.func_150898_a(Blocks.field_150346_d), bench.inventory.func_70301_a(3).func_77973_b());

		// Storage slot 1 (container slot 10) goes back to the player, from the end.
		container.func_82846_b(player, 10);
		assertTrue(bench.inventory.func_70301_a(1).func_190926_b());
		// The 3 iron arrive in hotbar slot 8, the last of the hotbar, showing that the move fills
		// the player's slots from the end.
		assertEquals(3, player.field_71071_by.field_70462_a.get(8).func_190916_E());

		// Ghost slots move nothing.
		assertTrue(container.func_82846_b(player, 0).func_190926_b());
	}

	@Test
	public void saveKeepsStorageGhostGridFormAndFacing()
	{
		openStockedBench(2);
		drawAxePattern();
		assertTrue(Values.blockCrafting.rotateBlock(world, POS, EnumFacing.UP));

		// reload builds a new tile from the saved tag, so every value checked below came through
		// the save.
		TileEntityCraftBench loaded = (TileEntityCraftBench) reload(bench);

		assertTrue(loaded.isCloud);
		assertEquals(EnumFacing.WEST, loaded.getFacing());
		assertEquals(3, loaded.inventory.func_70301_a(1).func_190916_E());
		// Ghost cells keep what was drawn: cell 7 got a stick, and cell 2 was never drawn, so it
		// stays empty.
		assertSame(Items.field_151055_y, loaded.ghostMatrix.func_70301_a(7).func_77973_b());
		assertTrue(loaded.ghostMatrix.func_70301_a(2).func_190926_b());
	}

	@Test
	public void breakingDropsTheStorageButNotTheResult()
	{
		openStockedBench(5);
		drawAxePattern();

		world.func_175655_b(POS, true);

		assertNull(world.func_175625_s(POS));
		int iron = 0, axes = 0;
		// Counts item entities in the block's box grown by one block on every side.
		for (EntityItem entity : world.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(1.0D)))
			{
				ItemStack stack = entity.func_92059_d();
				if (stack.func_77973_b() == Items.field_151042_j) iron += stack.func_190916_E();
				if (stack.func_77973_b() == Items.field_151036_c) axes++;
			}
		assertEquals(3, iron);
		// The axe shown in the result slot is never dropped; only the real storage contents are.
		assertEquals(0, axes);
	}
}
