/*
 * Tests the ender table container. Slot 0 holds the item to work and slot 1 the ender dust, and
 * each of three options carries a level cost, a dust cost and an enchantment or recipe. Every test
 * opens a fresh table at POS with a player at 30 levels. The class adds one recipe once, before
 * any test runs.
 */
package dallelin.terraqueous.common.machines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.SimpleEnderTableRecipe;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;

public class EnderTableTest extends MachineTestBase
{
	private ContainerEnderTable table;

	/**
	 * JUnit runs the base class's startMod first, so the mod is up when the recipe goes into the
	 * handler's shared instance. The recipe stays there for the rest of the class.
	 */
	@BeforeClass
	public static void addRecipe()
	{
		// An emerald with two ender dust becomes a diamond, for 3 levels, through the second option.
		EnderTableRecipeHandler.INSTANCE.addEnderTableRecipe(new SimpleEnderTableRecipe(new ItemStack(Items.field_151045_i), new ItemStack(Items.field_151166_bC), "dustEnder", 2, 3, 0.0F, "test", false));
	}

	/**
	 * Runs after the base class's newWorld, so world and player already exist.
	 */
	@Before
	public void openTable()
	{
		world.func_175656_a(POS, Values.blockEnderTable.func_176223_P());
		assertTrue(Values.blockEnderTable.func_180639_a(world, POS, world.func_180495_p(POS), player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
		// Using the block opens the table as the player's current container, which is read back
		// here.
		table = (ContainerEnderTable) player.field_71070_bA;
		player.field_71068_ca = 30;
	}

	private static ItemStack enderDust(int count)
	{
		// The dictionary's first dustEnder stack is copied before its count is changed, so the
		// registered entry keeps its own count.
		ItemStack dust = OreDictionary.getOres("dustEnder").get(0).func_77946_l();
		dust.func_190920_e(count);
		return dust;
	}

	@Test
	public void aBookGetsOffersAndIsEnchantedForLevelsAndDust()
	{
		table.func_75141_a(0, new ItemStack(Items.field_151122_aG));
		table.func_75141_a(1, enderDust(5));

		for (int option = 0; option < 3; option++)
		{
			// Each option's level cost is at least its index plus one, and each carries an
			// enchantment id.
			assertTrue(table.experienceCost[option] >= option + 1);
			assertTrue(table.enchantIds[option] > -1);
			assertTrue(table.hasMaterialNeeded(option));
		}

		assertTrue(table.func_75140_a(player, 2));

		ItemStack book = table.tableInventory.func_70301_a(0);
		assertSame(Items.field_151134_bR, book.func_77973_b());
		assertFalse(book.func_77978_p().func_150295_c("StoredEnchantments", 10).func_82582_d());
		// Option 2 took 3 of the 30 levels and 3 of the 5 dust.
		assertEquals(27, player.field_71068_ca);
		assertEquals(2, table.tableInventory.func_70301_a(1).func_190916_E());
	}

	@Test
	public void aRecipeTurnsItsInputIntoItsResult()
	{
		table.func_75141_a(0, new ItemStack(Items.field_151166_bC));
		table.func_75141_a(1, enderDust(3));

		// Option 1 shows the recipe's own costs: 3 levels and 2 dust.
		assertEquals(3, table.experienceCost[1]);
		assertEquals(2, table.materialCost[1]);
		assertTrue(table.func_75140_a(player, 1));

		assertSame(Items.field_151045_i, table.tableInventory.func_70301_a(0).func_77973_b());
		// 3 dust minus 2 leaves 1, and 30 levels minus 3 leaves 27.
		assertEquals(1, table.tableInventory.func_70301_a(1).func_190916_E());
		assertEquals(27, player.field_71068_ca);
	}

	@Test
	public void enchantingIsRefusedWithoutEnoughLevelsOrDust()
	{
		table.func_75141_a(0, new ItemStack(Items.field_151122_aG));
		table.func_75141_a(1, enderDust(2));

		// With 30 levels but only 2 dust, option 2 is refused. With 5 dust but no levels, even
		// option 0 is refused.
		assertFalse(table.func_75140_a(player, 2));
		player.field_71068_ca = 0;
		table.func_75141_a(1, enderDust(5));
		assertFalse(table.func_75140_a(player, 0));
		// The refusals leave the book untouched.
		assertSame(Items.field_151122_aG, table.tableInventory.func_70301_a(0).func_77973_b());
	}

	@Test
	public void shiftClickPutsOneItemToEnchantThenTheMaterial()
	{
		player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151122_aG, 3));
		player.field_71071_by.field_70462_a.set(1, enderDust(4));

		// Hotbar slots are container slots 29 and 30.
		table.func_82846_b(player, 29);
		table.func_82846_b(player, 30);

		// The item slot takes just one of the 3 books, leaving 2 in the hotbar, while all 4 dust
		// go to the material slot. Hotbar slot 0 being container slot 29 puts 2 table slots before
		// the player's 27.
		assertEquals(1, table.tableInventory.func_70301_a(0).func_190916_E());
		assertEquals(2, player.field_71071_by.field_70462_a.get(0).func_190916_E());
		assertEquals(4, table.tableInventory.func_70301_a(1).func_190916_E());
	}

	@Test
	public void closingGivesBothSlotsBack()
	{
		table.func_75141_a(0, new ItemStack(Items.field_151122_aG));
		table.func_75141_a(1, enderDust(4));

		table.func_75134_a(player);

		// Closing leaves both table slots empty.
		assertTrue(table.tableInventory.func_70301_a(0).func_190926_b());
		assertTrue(table.tableInventory.func_70301_a(1).func_190926_b());
	}
}
