/*
 * Sends inter-mod messages that tell Forestry which of this mod's blocks and items belong in its
 * digger, builder, forester and adventurer backpacks, and which saplings its arboreal farm can
 * plant. Every backpack entry goes through addToBackpack, which formats the message as
 * packId@registryName:meta. It silently drops the message when any part is null or empty, and the
 * id helpers turn a missing block or item into null so that this drop happens. Tree-related
 * messages are sent only when GenTrees.treesActive is set.
 */
package dallelin.terraqueous.modintegration.forestry;

import com.google.common.base.Strings;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.worldgen.GenTrees;

public class Forestry_Comms
{
	public static void sendComms()
	{
		if (Values.blockEarthOre != null)
		{
			String blockEarthOre = id(Values.blockEarthOre);
			addToBackpack("forestry.digger", blockEarthOre, 0);
			addToBackpack("forestry.digger", blockEarthOre, 1);

			// Indexes 3 to 13 are sent except those where index % 3 == 2. That sends the pairs 3
			// and 4, 6 and 7, 9 and 10, 12 and 13, and skips 5, 8 and 11.
			for (byte index = 3; index < 14; index++)
			{
				if (index % 3 != 2) addToBackpack("forestry.builder", blockEarthOre, index);
			}
		}

		if (Values.blockFlowerSingle != null)
		{
			addToBackpack("forestry.forester", id(Values.blockFlowerSingle));
		}

		if (Values.blockHay != null)
		{
			for (byte meta = 0; meta < 5; meta++)
			{
				// Hay metadata 0 to 4 are sent one at a time as strings, for example "3".
				addToBackpack("forestry.builder", id(Values.blockHay), "" + meta);
			}
		}

		if (Values.blockPlants != null)
		{
			String blockPlants = id(Values.blockPlants);
			addToBackpack("forestry.forester", blockPlants, 2);
		}

		// Any of these blocks may be null. id then returns null, and addToBackpack drops that
		// message without sending it; without a sapling no farmable-sapling message is sent.
		if (GenTrees.treesActive)
		{
			addToBackpack("forestry.forester", id(Values.blockTreeFoliage1));
			addToBackpack("forestry.forester", id(Values.blockTreeFoliage2));
			addToBackpack("forestry.forester", id(Values.blockTreeFoliage3));
			addToBackpack("forestry.forester", id(Values.blockTreeFoliage4));
			addToBackpack("forestry.forester", id(Values.blockTreeFoliageCB));

			String blockSapling = id(Values.blockSapling);
			addToBackpack("forestry.forester", blockSapling);

			// Sapling meta 0 is registered with the vanilla apple at meta 0 as its fruit.
			if (blockSapling != null) FMLInterModComms.sendMessage("forestry", "add-farmable-sapling", "farmArboreal@" + blockSapling + ".0.minecraft:apple.0");

			if (Values.itemMultiFood != null && blockSapling != null)
			{
				String itemFood = id(Values.itemMultiFood);

				// Sapling metas 1 to 7 are each paired with the food meta one lower. For example,
				// index 3 gives farmArboreal@<sapling>.3.<food>.2.
				for (int index = 1; index < 8; index++)
				{
					FMLInterModComms.sendMessage("forestry", "add-farmable-sapling", "farmArboreal@" + blockSapling + "." + index + "." + itemFood + "." + (index - 1));
				}
			}

			addToBackpack("forestry.forester", id(Values.blockTreeTrunk1));
			addToBackpack("forestry.forester", id(Values.blockTreeTrunk2));

			addToBackpack("forestry.builder", id(Values.blockPlanks));
		}

		if (Values.itemMultiFood != null)
		{
			// The vanilla item is limited to meta 0, while the mod's food item on the next line is
			// sent with the wildcard meta.
			addToBackpack("forestry.adventurer", id(Items.field_151034_e), 0);
			addToBackpack("forestry.adventurer", id(Values.itemMultiFood));
		}
	}

	private static void addToBackpack(String packId, String id)
	{
		// A missing meta is sent as "*". For example, forestry.forester with id x gives
		// forestry.forester@x:*.
		addToBackpack(packId, id, "*");
	}

	private static void addToBackpack(String packId, String id, int meta)
	{
		addToBackpack(packId, id, "" + meta);
	}

	private static void addToBackpack(String packId, String id, String meta)
	{
		// A null or empty part ends the call with nothing sent, so callers can pass ids without
		// checking them first.
		if (Strings.isNullOrEmpty(packId) || Strings.isNullOrEmpty(id) || Strings.isNullOrEmpty(meta)) return;
		FMLInterModComms.sendMessage("forestry", "add-backpack-items", packId + "@" + id + ":" + meta);
	}

	private static String id(Block block)
	{
		// Returns null both for a null block and for a block that has no registry name.
		ResourceLocation name = block != null ? block.getRegistryName() : null;
		return name != null ? name.toString() : null;
	}

	private static String id(Item item)
	{
		ResourceLocation name = item != null ? item.getRegistryName() : null;
		return name != null ? name.toString() : null;
	}
}
