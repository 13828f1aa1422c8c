/*
 * Checks what the mod sent to BuildCraft Transport, Pixel Powers and Hwyla by asking each StandIn
 * class what it received or what it shows. Facades go through canBeFacade, diets are compared with
 * the mod's own FoodData, and the Hwyla check places storm forge parts and a bench in a fresh
 * world.
 */
package dallelin.terraqueous.modintegration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import buildcraft.transport.StandInBuildCraftTransport;
import mcp.mobius.waila.StandInHwyla;
import pixelpowers.StandInPixelPowers;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.BeforeClass;
import org.junit.Test;

import dallelin.terraqueous.ModFixture;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemMultiFood;
import dallelin.terraqueous.common.misc.FoodData;

public class ModCommsTest
{
	@BeforeClass
	public static void start() { IntegrationFixture.start(); }

	@Test
	public void buildCraftTakesOnlyTheOfferedVariantsAsFacades()
	{
		// Earth ore 10 and hay 0 may become facades. Earth ore 0, hay 3, clouds 0 and saplings may
		// not.
		assertTrue(StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockEarthOre, 1, 10)));
		assertFalse(StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockEarthOre, 1, 0)));
		assertTrue(StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockHay, 1, 0)));
		assertFalse(StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockHay, 1, 3)));
		assertFalse(StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockClouds, 1, 0)));
		assertFalse("trees are active after the start", StandInBuildCraftTransport.canBeFacade(new ItemStack(Values.blockSapling, 1, 0)));
	}

	@Test
	public void pixelPowersGetsTheDietOfEachFood()
	{
		List<FoodData> foods = ((ItemMultiFood) Values.itemMultiFood).getFoodData();
		// Each diet array is cut or padded to five entries before the comparison. The key is the
		// item's registry name, an at sign and the metadata, so metadata 2 looks up the registry
		// name followed by @2.
		for (int meta = 0; meta < foods.size(); meta++)
			assertArrayEquals("food " + meta, Arrays.copyOf(foods.get(meta).getDietInfo(), 5), StandInPixelPowers.foodData.get(Values.itemMultiFood.getRegistryName() + "@" + meta));
	}

	@Test
	public void wailaShowsAStormForgePartAsTheStormForge()
	{
		WorldServer world = ModFixture.world();
		// broken is one block east of built, and bench is one block south of it.
		BlockPos built = new BlockPos(0, 64, 0), broken = built.func_177974_f(), bench = built.func_177968_d();
		world.func_175656_a(built, Values.blockCrafting.func_176203_a(14));
		world.func_175656_a(broken, Values.blockCrafting.func_176203_a(13));
		world.func_175656_a(bench, Values.blockCrafting.func_176203_a(5));

		// Crafting metadata 14 and 13 must both show as the main item with damage 500. The bench,
		// metadata 5, must show something other than the main item.
		for (BlockPos part : new BlockPos[] { built, broken })
		{
			ItemStack shown = StandInHwyla.INSTANCE.getStack(world, part);
			assertSame(Values.itemMain, shown.func_77973_b());
			assertEquals(500, shown.func_77952_i());
		}
		assertNotSame(Values.itemMain, StandInHwyla.INSTANCE.getStack(world, bench).func_77973_b());
	}
}
