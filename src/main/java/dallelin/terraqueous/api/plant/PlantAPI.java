package dallelin.terraqueous.api.plant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlantAPI
{
	/** A list of all registered IPlantControl's, which provide the multipliers */
	private static List<IPlantControl> plantControllers = Collections.synchronizedList(new ArrayList<IPlantControl>());
	// IPlantControl's are how developers can decide to enable\disable\modify the various random events on a per plant or biome basis

/** PropertyEnum for TreeType **/
	public static final PropertyEnum<TreeType> TREEVARIANT = PropertyEnum.func_177709_a("treevariant", TreeType.class);

/** PropertyEnum for PlantType **/
	public static final PropertyEnum<PlantType> PLANTVARIANT = PropertyEnum.func_177709_a("plantvariant", PlantType.class);

	/**
	 * Any class extending IPlantControl must be registered in order for its methods to be used.<br>
	 * <i>NOT</i> registering a class extending IPlantControl will not cause it's methods to be used.
	 **/
	public static void registerPlantController(IPlantControl controller)
	{
		// Duplicates are not rejected. A controller registered twice applies its multiplier twice.
		PlantAPI.plantControllers.add(controller);
	}

	/**
	 * The method used by Trees gven a TreeType and TreeEvent to get the modified chance.<br>
	 * Returned chance will be modified by all registered IPlantControl's per the passed parameters.
	 **/
	public static int getTreeEventChance(TreeEvent event, TreeType type, IBlockAccess world, BlockPos pos, int defaultChance)
	{
		double chance = defaultChance; //Chances are provided as integers but modifications are performed as double
		// Factors from all controllers are multiplied together, so any controller returning 0
		// forces the result to 0. For example, 10 × 0.5 × 1.5 = 7.5 before MathHelper.func_76143_f
		// converts it to int. With no controllers the result stays at defaultChance.
		for (IPlantControl plantController : plantControllers) chance *= plantController.getChanceMultiplier(event, type, world, pos);
		return MathHelper.func_76143_f(chance);
	}

	/**
	 * The method used by Plants given a PlantType and PlantEvent to get the modified chance.<br>
	 * Returned chance will be modified by all registered IPlantControl's per the passed parameters.
	 **/
	public static int getPlantEventChance(PlantEvent event, PlantType type, IBlockAccess world, BlockPos pos, int defaultChance)
	{
		double chance = defaultChance; //Chances are provided as integers but modifications are performed as double
		// Same chaining as the tree chance: factors from every registered controller are
		// multiplied together, and one zero factor zeroes the result.
		for (IPlantControl plantController : plantControllers) chance *= plantController.getChanceMultiplier(event, type, world, pos);
		return MathHelper.func_76143_f(chance);
	}

	/**
	 * The method used given a PlacementValue to get the modified value.<br>
	 * Returned value will be modified by all registered IPlantControl's per the passed parameters.
	 **/
	public static byte getPlacementValue(PlacementValue placement, IBlockAccess world, BlockPos pos, int defaultValue)
	{
		double value = defaultValue; //Values are provided as integers but modifications are performed as double
		for (IPlantControl plantController : plantControllers) value *= plantController.getValueMultiplier(placement, world, pos);
		// The product is narrowed to byte, so results above 127 wrap. For example, 200 becomes
		// -56.
		return (byte)MathHelper.func_76143_f(value);
	}

	/**
	 * A safe method to get the TreeType from the variant property of the passed BlockState.<br>
	 * Returns APPLE if property TREEVARIANT not found in passed block.
	 **/
	public static TreeType getTreeType(IBlockState state)
	{
		TreeType type;
		// Any exception from reading the property is treated as the property being absent. It is
		// logged and the default type is returned.
		try
		{ type = state.func_177229_b(PlantAPI.TREEVARIANT); }
		catch (Exception e)
		{ type = TreeType.APPLE;
			errorPropertyNotFound("PlantAPI.TREEVARIANT", "APPLE", state.toString()); }
		return type;
	}

	/**
	 * A safe method to get the PlantType from the variant property of the passed BlockState.<br>
	 * Returns FLOWER if property PLANTVARIANT not found in passed block.
	 **/
	public static PlantType getPlantType(IBlockState state)
	{
		PlantType type;
		try
		{ type = state.func_177229_b(PlantAPI.PLANTVARIANT); }
		catch (Exception e)
		{ type = PlantType.FLOWER;
			errorPropertyNotFound("PlantAPI.PLANTVARIANT", "FLOWER", state.toString()); }
		return type;
	}

	/**
	 * Simple enum for TreeVariants.
	 **/
	public static enum TreeType implements IStringSerializable
	{
		/**
		 * Each id must equal the constant's position in 'array', because byID indexes 'array'
		 * directly.
		 */
		APPLE(0), CHERRY(1), ORANGE(2), PEAR(3), PEACH(4), MANGO(5), LEMON(6), PLUM(7), COCONUT(8), BANANA(9);
		// NOTE: Update 'array' when adding more

		/** An array of each member of TreeType, used for getting an enum based on the given int **/
		private static final TreeType[] array = new TreeType[] { APPLE, CHERRY, ORANGE, PEAR, PEACH, MANGO, LEMON, PLUM, COCONUT, BANANA };
		private final byte id;

		private TreeType(int id)
		{ this.id = (byte)id; }

		public byte getID()
		{ return this.id; }

		/** An alternative (and safe) method of retrieving the TreeType based on the id, the id is clamped to the valid range **/
		public static TreeType byID(int id)
		{ return array[MathHelper.func_76125_a(id, 0, array.length - 1)]; }

		/**
		 * The serialized name is the lowercase constant name, such as "cherry".
		 */
		@Override
		public String func_176610_l()
		{ return this.toString(); }

		@Override
		public String toString()
		{ return this.name().toLowerCase(); }
	}

	/**
	 * Simple enum for PlantTypes.
	 **/
	public static enum PlantType implements IStringSerializable
	{
		FLOWER(0), GRASS(1), PINEAPPLE(2), CACTUS(3), GRAPEVINE(4), LIFEVINE(5), DEATHVINE(6);
		// NOTE: Update 'array' when adding more

		/** An array of each member of PlantTypes, used for getting an enum based on the given int **/
		private static final PlantType[] array = new PlantType[7];
		private final byte id;

		private PlantType(int id)
		{ this.id = (byte)id; }

		public byte getID()
		{ return this.id; }

		/** An alternative (and safe) method of retrieving the PlantType based on the id, the id is clamped to the valid range **/
		public static PlantType byID(int id)
		{ return array[MathHelper.func_76125_a(id, 0, array.length - 1)]; }

		@Override
		public String func_176610_l()
		{ return this.toString(); }

		@Override
		public String toString()
		{ return this.name().toLowerCase(); }

		/**
		 * This runs after the constants and 'array' are initialised, so the table is filled by id
		 * rather than by declaration order.
		 */
		static
		{
			for (PlantType value: PlantType.values()) array[value.getID()] = value;
		}
	}

	public static enum TreeEvent
	{
	/** Tree is dropping a flower from a leaf **/
		FruitFlower,
		/** Tree is attempting to grow a fruit**/
		FruitGrow,
		/** Tree is dropping a fruit block **/
		FruitFall,
		/** Tree is attempting to grow a new sapling **/
		SaplingGrow,
		/** Tree is dropping a sapling **/
		SaplingDrop;
	}

	public static enum PlantEvent
	{
	/** Plant is growing **/
		PlantGrow,
		/** Plant is spreading **/
		PlantSpread,
		/** Plant is growing a fruit (pineapples) **/
		FruitGrow;
	}

	/**
	 * These are the keys passed to getValueMultiplier. Their defaults come from callers of
	 * getPlacementValue.
	 */
	public static enum PlacementValue
	{
		FlowerSpreadRadius,
		FlowerMaxAttempts,
		GrassSpreadRadius,
		GrassMaxAttempts;
	}

	/***********************************
	 * Log4j Logger
	 **********************************/
	protected static Logger logPlant = LogManager.getLogger("Terraqueous|PlantAPI");

	public static void errorPropertyNotFound(String property, String returning, String state)
	{
		logPlant.error("PropertyEnum '" + property + "' not found in provided BlockState, returning '" + returning + "'. Provided BlockState: " + state);
	}
}
