/*
 * Tests the script interface for the Ender Table and the Storm Forge by calling its methods by
 * name through CraftTweakerAPI.call. It also checks the effect with the mod's real container and
 * tile entity. The integration fixture starts once for the whole class. Recipes registered by one
 * test stay registered for the rest, so each test uses its own input items.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

import crafttweaker.CraftTweakerAPI;
import crafttweaker.api.item.IItemStack;
import crafttweaker.api.minecraft.CraftTweakerMC;
import crafttweaker.mc1120.item.MCItemStack;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.machines.EnderTableRecipeHandler;
import dallelin.terraqueous.api.machines.StormForgeRegistry;
import dallelin.terraqueous.common.inventory.ContainerEnderTable;
import dallelin.terraqueous.common.tileentity.TileEntitySFController;

public class CraftTweakerTest
{
	/**
	 * Script class names passed as the first argument to CraftTweakerAPI.call.
	 */
	private static final String ENDER_TABLE = "mods.terraqueous.EnderTable", STORM_FORGE = "mods.terraqueous.StormForge";
	private static final BlockPos POS = new BlockPos(0, 64, 0);

	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	/**
	 * Wraps a vanilla stack as the script item type that the calls expect.
	 */
	private static IItemStack stack(Item item, int count) { return CraftTweakerMC.getIItemStack(new ItemStack(item, count)); }

	/** The player's table with the enchant and material slots filled, enchanted by the button of that index. */
	private static ItemStack enchant(ItemStack enchant, ItemStack material, int button)
	{
		WorldServer world = ModFixture.world();
		EntityPlayerMP player = ModFixture.player(world);
		ContainerEnderTable table = new ContainerEnderTable(player.field_71071_by, world, POS);
		table.tableInventory.func_70299_a(0, enchant);
		table.tableInventory.func_70299_a(1, material);
		assertTrue(table.func_75140_a(player, button));
		return table.tableInventory.func_70301_a(0);
	}

	@Test
	public void scriptRecipeEnchantsInTheEnderTable() throws Throwable
	{
		CraftTweakerAPI.call(ENDER_TABLE, "addRecipe", stack(Items.field_151045_i, 1), stack(Items.field_151166_bC, 1), 4, 0F, "Polish", stack(Items.field_151042_j, 2));

		// The material stack is handed over as is and checked afterwards: 3 iron minus the recipe
		// cost of 2 leaves 1.
		ItemStack material = new ItemStack(Items.field_151042_j, 3);
		// A single option sits on the middle button and takes its material cost.
		assertSame(Items.field_151045_i, enchant(new ItemStack(Items.field_151166_bC), material, 1).func_77973_b());
		assertEquals(1, material.func_190916_E());
	}

	@Test
	public void twoButtonOptionsTakeTheFirstTwoButtons() throws Throwable
	{
		Object first = CraftTweakerAPI.call(ENDER_TABLE, "buttonOption", stack(Items.field_151043_k, 1), 1, 0F, "Gild");
		Object third = CraftTweakerAPI.call(ENDER_TABLE, "buttonOption", stack(Items.field_151045_i, 1), 2, 0F, "Harden", false);
		// The null second option leaves a gap. Buttons 0 and 1 still give the first and third
		// options, as this test checks.
		CraftTweakerAPI.call(ENDER_TABLE, "addRecipe", stack(Items.field_151055_y, 1), first, null, third);

		// These options need no material, so the material slot is left empty.
		assertSame(Items.field_151043_k, enchant(new ItemStack(Items.field_151055_y), ItemStack.field_190927_a, 0).func_77973_b());
		assertSame(Items.field_151045_i, enchant(new ItemStack(Items.field_151055_y), ItemStack.field_190927_a, 1).func_77973_b());
	}

	@Test
	public void scriptConversionRunsInTheStormForge() throws Throwable
	{
		CraftTweakerAPI.call(STORM_FORGE, "addConversion", stack(Items.field_151045_i, 1), stack(Items.field_151043_k, 1), 5);

		WorldServer world = ModFixture.world();
		// Metadata 15 of blockCrafting is the block that carries the Storm Forge controller tile
		// entity.
		world.func_175656_a(POS, Values.blockCrafting.func_176203_a(15));
		TileEntitySFController forge = (TileEntitySFController) world.func_175625_s(POS);
		forge.inventory.func_70299_a(0, new ItemStack(Items.field_151043_k));
		// Ten updates are enough for the scripted conversion to move the gold from input slot 0 to
		// output slot 7 as a diamond.
		for (int tick = 0; tick < 10; tick++) ((ITickable) forge).func_73660_a();

		assertSame(Items.field_151045_i, forge.inventory.func_70301_a(7).func_77973_b());
		assertTrue(forge.inventory.func_70301_a(0).func_190926_b());
	}

	@Test
	public void invalidScriptArgumentsAreLoggedAndSkipped() throws Throwable
	{
		// Counts taken before the bad calls, to show that none of them registered anything.
		int recipes = EnderTableRecipeHandler.INSTANCE.getTableRecipes().size(), conversions = StormForgeRegistry.getStackHandlers().size();
		// A zero-size stack serves as the empty input that the handlers must reject.
		IItemStack none = new MCItemStack(new ItemStack(Items.field_151045_i, 0));
		List<String> logged = new ArrayList<String>();
		// Records the formatted text of every message logged to logTerraqueous while it is
		// attached.
		AbstractAppender appender = new AbstractAppender("script-errors", null, null)
		{
			@Override
			public void append(LogEvent event) { logged.add(event.getMessage().getFormattedMessage()); }
		};
		// Starts the appender before it is attached to the logger.
		appender.start();
		((Logger) Values.logTerraqueous).addAppender(appender);
		try
		{
			CraftTweakerAPI.call(ENDER_TABLE, "addRecipe", null, stack(Items.field_151166_bC, 1), 4, 0F, "No result");
			CraftTweakerAPI.call(ENDER_TABLE, "addRecipe", stack(Items.field_151045_i, 1), none, 4, 0F, "No input");
			CraftTweakerAPI.call(ENDER_TABLE, "addRecipe", stack(Items.field_151166_bC, 1), null);
			assertEquals(null, CraftTweakerAPI.call(ENDER_TABLE, "buttonOption", none, 1, 0F, "Empty"));
			CraftTweakerAPI.call(STORM_FORGE, "addConversion", stack(Items.field_151045_i, 1), none, 5, true);
		}
		finally { ((Logger) Values.logTerraqueous).removeAppender(appender); }

		assertEquals(recipes, EnderTableRecipeHandler.INSTANCE.getTableRecipes().size());
		assertEquals(conversions, StormForgeRegistry.getStackHandlers().size());
		// One message per bad call, in the order the calls were made.
		assertEquals(5, logged.size());
		assertTrue(logged.get(0).contains("'result' is null"));
		assertTrue(logged.get(1).contains("'inputItem' is null"));
		assertTrue(logged.get(2).contains("all button options are null"));
		assertTrue(logged.get(3).contains("with tooltip: 'Empty'"));
		assertTrue(logged.get(4).contains("input can not be null"));
	}
}
