/*
 * Checks how the ender table answers a click on its top face. A plain click opens the table's
 * container. A sneaking click while holding two of an item uses one of them, turns the table into
 * an enchanting table and gives the ender book. A sneaking empty-handed click still counts as
 * handled but changes nothing. Every test places the table at POS and clicks it through useTable.
 */
package dallelin.terraqueous.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import dallelin.terraqueous.Terraqueous;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.misc.ProxyCommon;

public class EnderTableBlockTest extends BlockTestBase
{
	/**
	 * Runs once for the whole class, before any click, because the open-screen assertion needs a
	 * registered handler to open the container.
	 */
	@BeforeClass
	public static void guiHandler()
	{
		// The start registers the proxy as the GUI handler in init.
		NetworkRegistry.INSTANCE.registerGuiHandler(Terraqueous.INSTANCE, new ProxyCommon());
	}

	private boolean useTable(ItemStack held)
	{
		player.func_184611_a(EnumHand.MAIN_HAND, held);
		// The click hits the centre of the UP face of POS. Only a SUCCESS result returns true, so
		// PASS and FAIL both read as false.
		return player.field_71134_c.func_187251_a(player, world, held, EnumHand.MAIN_HAND, POS, EnumFacing.UP, 0.5F, 0.5F, 0.5F) == EnumActionResult.SUCCESS;
	}

	@Test
	public void usingTheTableOpensItsScreen()
	{
		world.func_175656_a(POS, Values.blockEnderTable.func_176223_P());
		assertTrue(useTable(ItemStack.field_190927_a));
		assertTrue(player.field_71070_bA instanceof ContainerEnderTable);
	}

	@Test
	public void sneakingWithABookTurnsItIntoAnEnchantingTableAndGivesTheEnderBook()
	{
		world.func_175656_a(POS, Values.blockEnderTable.func_176223_P());
		player.func_70095_a(true);
		ItemStack books = new ItemStack(Items.field_151122_aG, 2);
		assertTrue(useTable(books));

		// Two items went in and one is left, so the conversion takes exactly one.
		assertEquals(1, books.func_190916_E());
		assertEquals(Blocks.field_150381_bn, world.func_180495_p(POS).func_177230_c());
		assertTrue(player.field_71071_by.func_70431_c(Values.stacks.get("ender_book")));
	}

	@Test
	public void sneakingEmptyHandedDoesNothing()
	{
		world.func_175656_a(POS, Values.blockEnderTable.func_176223_P());
		player.func_70095_a(true);
		assertTrue(useTable(ItemStack.field_190927_a));
		assertEquals(Values.blockEnderTable, world.func_180495_p(POS).func_177230_c());
		// The click was reported as handled, yet the block is still the ender table and no table
		// container is open.
		assertTrue(!(player.field_71070_bA instanceof ContainerEnderTable));
	}
}
