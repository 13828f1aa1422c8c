/*
 * Opens each machine screen the way play does: the test sets the block at ClientFixture.POS in the
 * server world and activates it as the server player. It then checks the screen the client shows
 * and how it stays in step with the server. Some tests check that the client container's window id
 * or slots match the server's. The sided wrapper tests compare face indices on the server tile
 * entity and on the client's copy. The ender table tests check the enchanting click against the
 * player's levels.
 */
package dallelin.terraqueous.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import dallelin.core.common.inventory.ISidedWrapper;
import dallelin.terraqueous.ClientFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.block.BlockCrafting;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;

/**
 * The machine screens, each opened by using its block on the server: the server opens the
 * container and its client shows the screen for its copy of the block.
 */
public class MachineScreensTest
{
	private Minecraft client;
	private EntityPlayerMP player;

	@Before
	public void join()
	{
		client = ClientFixture.start();
		player = ClientFixture.join();
	}

	/**
	 * Places the chosen BlockCrafting variant and activates it. The cast throws if the client
	 * opens a screen that is not a GuiContainer, and returns null if no screen is open.
	 */
	private GuiContainer open(BlockCrafting.EnumType type)
	{
		player.field_70170_p.func_175656_a(ClientFixture.POS, Values.blockCrafting.func_176223_P().func_177226_a(BlockCrafting.VARIANT, type));
		assertTrue(ClientFixture.activate(player, ClientFixture.POS));
		return (GuiContainer) client.field_71462_r;
	}

	@Test
	public void theCloudWorkbenchOpensAndTheInventoryKeyClosesIt() throws IOException
	{
		GuiContainer screen = open(BlockCrafting.EnumType.CLOUD_WORKBENCH);

		assertTrue(screen instanceof GuiCloudWorkbench);
		// Matching window ids show that the client screen's container is the one paired with the
		// server container the activation opened.
		assertEquals(player.field_71070_bA.field_75152_c, screen.field_147002_h.field_75152_c);
		ClientFixture.draw();
		ClientFixture.key(Keyboard.KEY_E, 'e');
		assertNull(client.field_71462_r);
	}

	@Test
	public void theCloudFurnaceShowsWhatTheServerPutsInItsSlots() throws IOException
	{
		GuiContainer screen = open(BlockCrafting.EnumType.CLOUD_FURNACE);
		assertTrue(screen instanceof GuiCloudFurnace);

		// The server's container sends its changes each tick.
		player.field_71070_bA.func_75141_a(0, new ItemStack(Blocks.field_150354_m, 5));
		// Sends the slot change to the client right away, so the test does not wait for the next
		// tick.
		player.field_71070_bA.func_75142_b();

		ItemStack shown = screen.field_147002_h.func_75139_a(0).func_75211_c();
		// The slot holds the item form, so it is mapped back to its block before the comparison
		// with sand.
		assertSame(Blocks.field_150354_m, net.minecraft.block.Block.func_149634_a(shown.func_77973_b()));
		assertEquals(5, shown.func_190916_E());
		ClientFixture.draw();
		ClientFixture.key(Keyboard.KEY_ESCAPE, (char) 0);
		assertNull(client.field_71462_r);
	}

	@Test
	public void theCraftBenchConfigModeCyclesTheWrapperOfAFace() throws IOException
	{
		GuiContainer screen = open(BlockCrafting.EnumType.CRAFTBENCH);
		assertTrue(screen instanceof GuiCraftBench);
		ISidedWrapper.SidedWrapper server = ((ISidedWrapper) player.field_70170_p.func_175625_s(ClientFixture.POS)).getSidedWrapper();
		int before = server.getFaceIndex(EnumFacing.DOWN);

		// Outside config mode the face buttons are hidden and a click there does nothing.
		ClientFixture.click(-9, 0);
		assertEquals(before, server.getFaceIndex(EnumFacing.DOWN));

		// This click turns config mode on, which makes the face buttons clicked next take effect.
		ClientFixture.click(-2, 0);
		ClientFixture.draw();
		ClientFixture.click(-9, 0);

		// A face steps to the next wrapper index, or to -1 (none) after the last one. For example,
		// with 3 wrappers, index 0 becomes 1 and index 2 becomes -1.
		int expected = before + 1 < server.getWrapperCount() ? before + 1 : -1;
		assertEquals(expected, server.getFaceIndex(EnumFacing.DOWN));
		// The client world's tile entity carries the same index, so the change was synced and not
		// only applied on the server.
		ISidedWrapper.SidedWrapper copy = ((ISidedWrapper) client.field_71441_e.func_175625_s(ClientFixture.POS)).getSidedWrapper();
		assertEquals(expected, copy.getFaceIndex(EnumFacing.DOWN));
	}

	@Test
	public void theCraftFurnaceCyclesAFaceThroughNoneBackToItsWrapper() throws IOException
	{
		GuiContainer screen = open(BlockCrafting.EnumType.CRAFTFURNACE);
		assertTrue(screen instanceof GuiCraftFurnace);
		ISidedWrapper.SidedWrapper server = ((ISidedWrapper) player.field_70170_p.func_175625_s(ClientFixture.POS)).getSidedWrapper();
		int before = server.getFaceIndex(EnumFacing.UP);
		ClientFixture.click(-2, 0);

		// One click per wrapper after the current one, then one more to none.
		for (int index = before + 1; index < server.getWrapperCount(); index++)
		{
			ClientFixture.click(-8, 0);
			assertEquals(index, server.getFaceIndex(EnumFacing.UP));
		}
		ClientFixture.click(-8, 0);
		assertEquals(-1, server.getFaceIndex(EnumFacing.UP));

		// From -1, before + 1 clicks go through 0, 1, … up to before. If before was already -1,
		// this loop does not run and -1 is expected.
		for (int index = 0; index <= before; index++) ClientFixture.click(-8, 0);
		assertEquals(before, server.getFaceIndex(EnumFacing.UP));
		ClientFixture.draw();
	}

	@Test
	public void theStormForgeOpensOnItsController() throws IOException
	{
		GuiContainer screen = open(BlockCrafting.EnumType.SF_ALTER);

		assertTrue(screen instanceof GuiStormForge);
		ClientFixture.draw();
		ClientFixture.key(Keyboard.KEY_ESCAPE, (char) 0);
		assertNull(client.field_71462_r);
	}

	@Test
	public void clickingAnEnderTableOptionEnchants() throws IOException
	{
		player.field_70170_p.func_175656_a(ClientFixture.POS, Values.blockEnderTable.func_176223_P());
		assertTrue(ClientFixture.activate(player, ClientFixture.POS));
		GuiEnderTable screen = (GuiEnderTable) client.field_71462_r;
		ContainerEnderTable table = (ContainerEnderTable) player.field_71070_bA;
		player.field_71068_ca = 30;
		// Both the server player and the client player get the same 30 levels. The companion test
		// leaves levels at their default, and then the click does nothing.
		client.field_71439_g.field_71068_ca = 30;

		// The first "dustEnder" ore is copied before its count is set to 5, so the ore
		// dictionary's registered stack is not changed. get(0) throws if no such ore is
		// registered.
		ItemStack dust = OreDictionary.getOres("dustEnder").get(0).func_77946_l();
		dust.func_190920_e(5);
		table.func_75141_a(0, new ItemStack(Items.field_151122_aG));
		table.func_75141_a(1, dust);
		ContainerEnderTable shown = (ContainerEnderTable) screen.field_147002_h;
		// The client container shows the same first-option experience cost the server container
		// worked out.
		assertEquals(table.experienceCost[0], shown.experienceCost[0]);
		ClientFixture.draw();

		// The first option's row: 66 across and 9 down from the window's corner.
		int left = (screen.field_146294_l - 182) / 2, top = (screen.field_146295_m - 171) / 2;
		// For a screen 400 wide, left is (400 − 182) / 2 = 109, so the click lands at x = 185,
		// which is 10 into the option row.
		ClientFixture.click(left + 66 + 10, top + 9 + 5, 0);

		assertSame(Items.field_151134_bR, table.tableInventory.func_70301_a(0).func_77973_b());
		// The first option takes one level (30 to 29) and one dust (5 to 4), and turns the book
		// into the item checked above.
		assertEquals(29, player.field_71068_ca);
		assertEquals(4, table.tableInventory.func_70301_a(1).func_190916_E());
		assertSame(Items.field_151134_bR, shown.tableInventory.func_70301_a(0).func_77973_b());
	}

	@Test
	public void aClickOnAnEnderTableOptionWithoutLevelsDoesNothing() throws IOException
	{
		player.field_70170_p.func_175656_a(ClientFixture.POS, Values.blockEnderTable.func_176223_P());
		assertTrue(ClientFixture.activate(player, ClientFixture.POS));
		GuiEnderTable screen = (GuiEnderTable) client.field_71462_r;
		// No levels are set here, so after the click the book and all 5 dust stay in the table.
		Container table = player.field_71070_bA;
		ItemStack dust = OreDictionary.getOres("dustEnder").get(0).func_77946_l();
		dust.func_190920_e(5);
		table.func_75141_a(0, new ItemStack(Items.field_151122_aG));
		table.func_75141_a(1, dust);

		int left = (screen.field_146294_l - 182) / 2, top = (screen.field_146295_m - 171) / 2;
		ClientFixture.click(left + 66 + 10, top + 9 + 5, 0);

		assertSame(Items.field_151122_aG, ((ContainerEnderTable) table).tableInventory.func_70301_a(0).func_77973_b());
		assertEquals(5, ((ContainerEnderTable) table).tableInventory.func_70301_a(1).func_190916_E());
	}
}
