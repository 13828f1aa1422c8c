/*
 * Keeps configured chance values for plant and tree events and turns them into random yes/no
 * decisions. load() rebuilds the plant table and the five ten-entry tree arrays from
 * Configuration, with negatives clamped to zero. Until it runs, the table is empty, so every plant
 * check returns false. Each check takes the configured value, lets PlantAPI adjust it for the
 * position, then succeeds with a 1-in-N chance; N of zero or less means it never succeeds. The
 * placement helpers return attempt counts and spread radii through PlantAPI.getPlacementValue,
 * with built-in defaults.
 */
package dallelin.terraqueous.common.misc;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import dallelin.core.common.Function;
import dallelin.terraqueous.Configuration;
import dallelin.terraqueous.api.plant.PlantAPI;
import dallelin.terraqueous.api.plant.PlantAPI.PlacementValue;
import dallelin.terraqueous.api.plant.PlantAPI.PlantEvent;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.api.plant.PlantAPI.TreeType;

public class PlantFunctions
{
	/**
	 * Keyed by plant type and event. Each cell holds a two-entry array: {clear, rain}, or {day,
	 * night} for cactus. The static initialiser leaves it empty, and load() replaces it.
	 */
	private static Table<PlantType, PlantEvent, int[]> plantChanceTable = HashBasedTable.create();
	/**
	 * Each tree array is indexed by tree.getID() and filled in load() in the order apple, cherry,
	 * orange, pear, peach, mango, lemon, plum, coconut, banana, so an ID outside 0..9 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static int[] saplingGrow = new int[10];
	private static int[] fruitFlower = new int[10];
	private static int[] fruitGrow = new int[10];
	private static int[] fruitFall = new int[10];
	private static int[] saplingDrop = new int[10];

	private static Table<PlantType, PlantEvent, int[]> buildPlantChanceTable()
	{
		final Configuration.Menu_Tweaks.SubMenu_Plants cfg = Configuration.TWEAKS.PLANTS;
		Table<PlantType, PlantEvent, int[]> table = HashBasedTable.create();

		//              Plant Type                            Plant Event                     { Clear, Rain }
		table.put(PlantType.FLOWER,     PlantEvent.PlantGrow,    arrayOf(cfg.flower_Grow_normal,             cfg.flower_Grow_rain));
		table.put(PlantType.FLOWER,     PlantEvent.PlantSpread,  arrayOf(cfg.flower_Spread_normal,           cfg.flower_Spread_rain));
		table.put(PlantType.GRASS,      PlantEvent.PlantGrow,    arrayOf(cfg.grass_Grow_normal,              cfg.grass_Grow_rain));
		table.put(PlantType.GRASS,      PlantEvent.PlantSpread,  arrayOf(cfg.grass_Spread_normal,            cfg.grass_Spread_rain));
		table.put(PlantType.PINEAPPLE,  PlantEvent.PlantGrow,    arrayOf(cfg.pineapple_PlantGrow_normal,     cfg.pineapple_PlantGrow_rain));
		table.put(PlantType.PINEAPPLE,  PlantEvent.FruitGrow,    arrayOf(cfg.pineapple_FruitGrow_normal,     cfg.pineapple_FruitGrow_rain));
		// Cactus uses { Day, Night }
		table.put(PlantType.CACTUS,     PlantEvent.PlantGrow,    arrayOf(cfg.cactus_PlantGrow_day,           cfg.cactus_PlantGrow_night));
		table.put(PlantType.CACTUS,     PlantEvent.FruitGrow,    arrayOf(cfg.cactus_FruitGrow_day,           cfg.cactus_FruitGrow_night));

		table.put(PlantType.GRAPEVINE,  PlantEvent.PlantSpread,  arrayOf(cfg.grapevine_Spread_normal,        cfg.grapevine_Spread_rain));
		table.put(PlantType.GRAPEVINE,  PlantEvent.FruitGrow,    arrayOf(cfg.grapevine_FruitGrow_normal,     cfg.grapevine_FruitGrow_rain));
		table.put(PlantType.LIFEVINE,   PlantEvent.PlantSpread,  arrayOf(cfg.lifevine_Spread_normal,         cfg.lifevine_Spread_rain));
		table.put(PlantType.LIFEVINE,   PlantEvent.FruitGrow,    arrayOf(cfg.lifevine_FruitGrow_normal,      cfg.lifevine_FruitGrow_rain));
		table.put(PlantType.DEATHVINE,  PlantEvent.PlantSpread,  arrayOf(cfg.deathvine_Spread_normal,        cfg.deathvine_Spread_rain));
		table.put(PlantType.DEATHVINE,  PlantEvent.FruitGrow,    arrayOf(cfg.deathvine_FruitGrow_normal,     cfg.deathvine_FruitGrow_rain));

		return table;
	}

	public static void load()
	{
		plantChanceTable = buildPlantChanceTable();

		Configuration.Menu_Tweaks.SubMenu_Trees.SubMenu_SaplingGrow scfg = Configuration.TWEAKS.TREES.SAPLING_GROW;
		saplingGrow = arrayOf(scfg.apple, scfg.cherry, scfg.orange, scfg.pear, scfg.peach, scfg.mango, scfg.lemon, scfg.plum, scfg.coconut, scfg.banana);

		Configuration.Menu_Tweaks.SubMenu_Trees.SubMenu_FlowerGrow fcfg = Configuration.TWEAKS.TREES.FLOWER_GROW;
		// The ninth slot (coconut's position) is fixed at 0 instead of read from the config, so
		// PlantAPI gets 0 as the base chance for that tree.
		fruitFlower = arrayOf(fcfg.apple, fcfg.cherry, fcfg.orange, fcfg.pear, fcfg.peach, fcfg.mango, fcfg.lemon, fcfg.plum, 0, fcfg.banana);

		Configuration.Menu_Tweaks.SubMenu_Trees.SubMenu_FruitGrow gcfg = Configuration.TWEAKS.TREES.FRUIT_GROW;
		fruitGrow = arrayOf(gcfg.apple, gcfg.cherry, gcfg.orange, gcfg.pear, gcfg.peach, gcfg.mango, gcfg.lemon, gcfg.plum, gcfg.coconut, gcfg.banana);

		Configuration.Menu_Tweaks.SubMenu_Trees.SubMenu_FruitFall dcfg = Configuration.TWEAKS.TREES.FRUIT_FALL;
		// The last slot (banana's position) is fixed at 0, so the fruit-fall base for that tree is
		// 0.
		fruitFall = arrayOf(dcfg.apple, dcfg.cherry, dcfg.orange, dcfg.pear, dcfg.peach, dcfg.mango, dcfg.lemon, dcfg.plum, dcfg.coconut, 0);

		Configuration.Menu_Tweaks.SubMenu_Trees.SubMenu_SaplingDrop ecfg = Configuration.TWEAKS.TREES.SAPLING_DROP;
		saplingDrop = arrayOf(ecfg.apple, ecfg.cherry, ecfg.orange, ecfg.pear, ecfg.peach, ecfg.mango, ecfg.lemon, ecfg.plum, ecfg.coconut, ecfg.banana);
	}

	/**
	 * Clamps negatives to zero in place and returns the same varargs array; for example (-5, 20)
	 * becomes {0, 20}. Zero later means the event never fires unless PlantAPI returns a positive
	 * value.
	 */
	private static int[] arrayOf(int ... input)
	{
		for(int i = 0; i < input.length; i++)
			if(input[i] < 0) input[i] = 0;

		return input;
	}

	public static boolean canGrow(World world, BlockPos pos, PlantType plant)
	{
		// A plant with no entry for this event returns false without calling PlantAPI; for example
		// FLOWER has no PlantGrow/FruitGrow pair beyond the rows built above.
		if(!plantChanceTable.contains(plant, PlantEvent.PlantGrow)) return false;

		int[] chances = plantChanceTable.get(plant, PlantEvent.PlantGrow);
		// Picks the column. Cactus uses column 0 when func_72935_r is true, matching the table's
		// Day column. Every other plant uses column 1 when func_72896_J is true, matching the Rain
		// column.
		final int index = (plant == PlantType.CACTUS ? (world.func_72935_r() ? 0 : 1) : (world.func_72896_J() ? 1 : 0));
		int chanceVal = PlantAPI.getPlantEventChance(PlantEvent.PlantGrow, plant, world, pos, chances[index]);
		// nextInt(chanceVal) == 0 gives a 1-in-chanceVal chance; for example 20 gives 5% per call.
		// The chanceVal > 0 test must come first, because Random.nextInt throws
		// IllegalArgumentException for a bound of zero or less.
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean canSpread(World world, BlockPos pos, PlantType plant)
	{
		// Works like canGrow but reads the PlantSpread row. CACTUS and PINEAPPLE have no spread
		// entry, so they return false here.
		if(!plantChanceTable.contains(plant, PlantEvent.PlantSpread)) return false;

		int[] chances = plantChanceTable.get(plant, PlantEvent.PlantSpread);
		final int index = (plant == PlantType.CACTUS ? (world.func_72935_r() ? 0 : 1) : (world.func_72896_J() ? 1 : 0));
		int chanceVal = PlantAPI.getPlantEventChance(PlantEvent.PlantSpread, plant, world, pos, chances[index]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean canGrowFruit(World world, BlockPos pos, PlantType plant)
	{
		// Works like canGrow but reads the FruitGrow row. FLOWER and GRASS have no fruit entry, so
		// they return false.
		if(!plantChanceTable.contains(plant, PlantEvent.FruitGrow)) return false;

		int[] chances = plantChanceTable.get(plant, PlantEvent.FruitGrow);
		final int index = (plant == PlantType.CACTUS ? (world.func_72935_r() ? 0 : 1) : (world.func_72896_J() ? 1 : 0));
		int chanceVal = PlantAPI.getPlantEventChance(PlantEvent.FruitGrow, plant, world, pos, chances[index]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}
	//########################
	public static byte getMaxPlacementAttempts(IBlockAccess world, BlockPos pos, PlantType plant)
	{
		// Only FLOWER and GRASS have placement attempts, with 5 passed to PlantAPI as the default.
		// Every other plant gets 0.
		switch(plant)
		{
			case FLOWER:
				return PlantAPI.getPlacementValue(PlacementValue.FlowerMaxAttempts, world, pos, 5);
			case GRASS:
				return PlantAPI.getPlacementValue(PlacementValue.GrassMaxAttempts,  world, pos, 5);
			default:
				return 0;
		}
	}

	public static byte[] getSpreadRadius(IBlockAccess world, BlockPos pos, PlantType plant)
	{
		byte value;

		switch(plant)
		{
			case FLOWER:
				value = PlantAPI.getPlacementValue(PlacementValue.FlowerSpreadRadius, world, pos, 3);
				break;
			case GRASS:
				value = PlantAPI.getPlacementValue(PlacementValue.GrassSpreadRadius,  world, pos, 3);
				break;
			default:
				value = 0;
		}

		// Returns {radius, inner radius}. The inner radius is two-thirds of the radius, rounded
		// down by integer division, and both are raised to at least 1. Examples: 3 gives {3, 2}; 5
		// gives 5/3*2 = 2, so {5, 2}; 1 gives 0, so {1, 1}; an unsupported plant gets value 0, so
		// {1, 1}.
		return new byte[]{value > 0 ? value : (byte)1, (byte)(value/3*2) > 0 ? (byte)(value/3*2) : (byte)1};
	}
	//########################
	public static boolean canSaplingGrow(IBlockAccess world, BlockPos pos, TreeType tree)
	{
		// Tree checks have no weather column: the single configured value for the tree goes
		// straight to PlantAPI, then through the same 1-in-N draw.
		int chanceVal = PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.SaplingGrow, tree, world, pos, saplingGrow[tree.getID()]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean growFruitFlower(IBlockAccess world, BlockPos pos, TreeType tree)
	{
		int chanceVal = PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitFlower, tree, world, pos, fruitFlower[tree.getID()]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean growFruit(IBlockAccess world, BlockPos pos, TreeType tree)
	{
		int chanceVal = PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitGrow, tree, world, pos, fruitGrow[tree.getID()]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean dropFruit(IBlockAccess world, BlockPos pos, TreeType tree)
	{
		// When fruitStaysOnTrees is set, chanceVal is forced to 0, so fruit never falls and the
		// PlantAPI hook is not called at all.
		int chanceVal = (Configuration.TWEAKS.TREES.fruitStaysOnTrees ? 0 : PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.FruitFall, tree, world, pos, fruitFall[tree.getID()]));
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}

	public static boolean dropSapling(IBlockAccess world, BlockPos pos, TreeType tree)
	{
		int chanceVal = PlantAPI.getTreeEventChance(PlantAPI.TreeEvent.SaplingDrop, tree, world, pos, saplingDrop[tree.getID()]);
		return (chanceVal > 0 && Function.random.nextInt(chanceVal) == 0);
	}
}
