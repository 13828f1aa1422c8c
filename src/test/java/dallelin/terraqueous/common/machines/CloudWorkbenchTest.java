/*
 * Tests the cloud workbench, which leaves no tile entity and crafts from its open container: slot
 * 0 is the result and slots 1 to 9 the grid. It also follows the cloud talisman from raw
 * ingredients through this bench, a cloud furnace and the ender table. Each test gets a fresh
 * world and player from MachineTestBase. The helpers place the bench at POS, open it and fill the
 * grid before the result slot is clicked.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

import net.minecraft.util.math.BlockPos;

import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerCloudWorkbench;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntityCloudFurnace;

public class CloudWorkbenchTest extends MachineTestBase
{
	/**
	 * Puts iron in grid slots 1, 2 and 4 and sticks in 5 and 8. Read row by row in a 3 by 3 grid,
	 * this gives the "II", "IS", " S" shape of the iron axe recipe that MachineTestBase makes sure
	 * exists.
	 */
	private ContainerCloudWorkbench openWithAxePattern()
	{
		place(0, POS);
		ContainerCloudWorkbench container = (ContainerCloudWorkbench) open(POS);
		// Grid slots are container slots 1 to 9.
		for (int slot : new int[] { 1, 2, 4 }) container.func_75141_a(slot, new ItemStack(Items.field_151042_j));
		for (int slot : new int[] { 5, 8 }) container.func_75141_a(slot, new ItemStack(Items.field_151055_y));
		return container;
	}

	@Test
	public void craftsWhatTheGridHolds()
	{
		ContainerCloudWorkbench container = openWithAxePattern();
		// No tile entity is left at POS, so the grid's items live only in this open container.
		assertNull(world.func_175625_s(POS));
		assertSame(Items.field_151036_c, container.func_75139_a(0).func_75211_c().func_77973_b());

		container.func_184996_a(0, 0, ClickType.PICKUP, player);

		assertSame(Items.field_151036_c, player.field_71071_by.func_70445_o().func_77973_b());
		// All nine grid cells end up empty, because each held a single item and the recipe takes
		// one from each.
		for (int slot = 1; slot < 10; slot++) assertTrue(container.func_75139_a(slot).func_75211_c().func_190926_b());
	}

	@Test
	public void closingGivesTheGridBackAndTheBenchServesOnlyNearbyPlayers()
	{
		ContainerCloudWorkbench container = openWithAxePattern();
		assertTrue(container.func_75145_c(player));

		container.func_75134_a(player);
		int iron = 0;
		// Only the player's main inventory list is counted. The 3 are the three iron cells, so
		// closing must hand the grid back to the player rather than lose it.
		for (ItemStack stack : player.field_71071_by.field_70462_a) if (stack.func_77973_b() == Items.field_151042_j) iron += stack.func_190916_E();
		assertEquals(3, iron);

		// Moving the player from 3 blocks south to 12 blocks south turns the same container from
		// usable to not usable.
		player.func_70107_b(0.5D, 64.0D, 12.5D);
		assertTrue(!container.func_75145_c(player));
	}

	/** Crafts the two stacks at the cloud workbench and returns the result on the cursor. */
	private ItemStack craft(ItemStack first, ItemStack second)
	{
		ContainerCloudWorkbench container = (ContainerCloudWorkbench) open(POS);
		container.func_75141_a(1, first);
		container.func_75141_a(2, second);
		// The cursor is emptied first, so the stack returned afterwards is this craft's result
		// alone and not what an earlier craft left there.
		player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		container.func_184996_a(0, 0, ClickType.PICKUP, player);
		return player.field_71071_by.func_70445_o();
	}

	@Test
	public void theCloudTalismanIsMadeFromRawIngredientsThroughTheMachines()
	{
		place(0, POS);
		ItemStack unbaked = craft(new ItemStack(Items.field_151119_aD), new ItemStack(Values.blockClouds, 1, 0));
		assertTrue(ItemStack.func_77989_b(Values.stacks.get("talisman_unbaked"), unbaked));
		// The clay is used; the cloud stays in the grid.
		ContainerCloudWorkbench container = (ContainerCloudWorkbench) player.field_71070_bA;
		assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
		// Slot 2 still holds a count of 1, so the cloud is neither used nor doubled.
		assertEquals(1, container.func_75139_a(2).func_75211_c().func_190916_E());

		// Meta 1 places the machine whose tile is a TileEntityCloudFurnace, three blocks east of
		// the bench. place returns the position it was given, so it can be kept in one step.
		BlockPos furnacePos = place(1, POS.func_177982_a(3, 0, 0));
		TileEntityCloudFurnace furnace = (TileEntityCloudFurnace) world.func_175625_s(furnacePos);
		furnace.inventory.func_70299_a(0, unbaked.func_77946_l());
		// The unbaked talisman goes into furnace slot 0, and after 600 ticks the baked one is
		// expected in slot 1.
		tick(furnace, 600);
		ItemStack baked = furnace.inventory.func_70301_a(1);
		assertTrue(ItemStack.func_77989_b(Values.stacks.get("talisman_baked"), baked));

		// The baked stack is copied so the furnace's own slot contents are not put into the grid.
		ItemStack assembled = craft(baked.func_77946_l(), new ItemStack(Items.field_151007_F));
		assertTrue(ItemStack.func_77989_b(Values.stacks.get("talisman_assembled"), assembled));

		BlockPos tablePos = POS.func_177982_a(-3, 0, 0);
		// The ender table is set straight into the world, because place only places the machines'
		// own block from its item.
		world.func_175656_a(tablePos, Values.blockEnderTable.func_176223_P());
		ContainerEnderTable table = (ContainerEnderTable) open(tablePos);
		// Thirty levels are given before option 1 is clicked with the assembled talisman in table
		// slot 0.
		player.field_71068_ca = 30;
		table.func_75141_a(0, assembled.func_77946_l());
		assertTrue(table.func_75140_a(player, 1));
		assertSame(Values.itemCloudTalisman, table.tableInventory.func_70301_a(0).func_77973_b());
	}
}
