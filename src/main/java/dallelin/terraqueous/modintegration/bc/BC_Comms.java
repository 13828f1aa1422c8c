/*
 * Tells BuildCraft's transport module through inter-mod messages which Terraqueous blocks may be
 * used as facades and which may not. It is called from `ModIntegration.sendComms` only when
 * BuildCraft integration is enabled and "buildcraft|transport" is loaded. Most blocks are simply
 * blacklisted. For earth ore, hay and the tree blocks, a blanket blacklist is followed by
 * `add-facade` messages that let chosen variants back in.
 */
package dallelin.terraqueous.modintegration.bc;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInterModComms;
import net.minecraftforge.oredict.OreDictionary;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.worldgen.GenTrees;

public class BC_Comms
{
	public static void sendComms()
	{
		// Each block field is null when that block is absent, so the checks skip it. The
		// wildcard metadata makes the blacklist cover every variant.
		if (Values.blockClouds != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockClouds, 1, OreDictionary.WILDCARD_VALUE));
		// Decorative and crafting blocks get the same blanket blacklist as the clouds, with no
		// variant re-added.
		if (Values.blockCloudFancy != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockCloudFancy, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockCrafting != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockCrafting, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockDoodad != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockDoodad, 1, OreDictionary.WILDCARD_VALUE));
		// Every variant is blacklisted first, and then the grooves, metadata 9 and 10, are offered
		// explicitly through add-facade.
		if (Values.blockEarthOre != null)
		{
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockEarthOre, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockEarthOre, 1, 9));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockEarthOre, 1, 10));
		}
		// The flower blocks (clusters, pots and singles) are excluded entirely; none of their
		// metadata values is offered as a facade.
		if (Values.blockFlowerCluster != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerCluster, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockFlowerPot != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerPot, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockFlowerSingle != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerSingle, 1, OreDictionary.WILDCARD_VALUE));
		// Hay follows the earth ore pattern: the wildcard blacklist goes out first.
		if (Values.blockHay != null)
		{
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockHay, 1, OreDictionary.WILDCARD_VALUE));
			// Only metadata 0 is offered back, so for example hay with metadata 1 stays
			// blacklisted.
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockHay, 1, 0));
		}
		if (Values.blockPlants != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockPlants, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockTallGrass != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTallGrass, 1, OreDictionary.WILDCARD_VALUE));
		
		// The tree block fields are used here without null checks, so this branch depends on
		// `treesActive` being true only when every one of them is set.
		if (GenTrees.treesActive)
		{
			// Foliage and saplings in all variants are blacklisted.
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage1, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage2, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage3, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage4, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliageCB, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockSapling, 1, OreDictionary.WILDCARD_VALUE));
			// Planks and both trunk blocks are offered in every variant; these blocks get no
			// blacklist message first.
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockPlanks, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockTreeTrunk1, 1, OreDictionary.WILDCARD_VALUE));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockTreeTrunk2, 1, OreDictionary.WILDCARD_VALUE));
		}
		
		// The two type blocks are null-checked like the earlier single blocks and blacklisted in
		// every variant.
		if (Values.blockTypeCloud != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTypeCloud, 1, OreDictionary.WILDCARD_VALUE));
		if (Values.blockTypeEarth != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTypeEarth, 1, OreDictionary.WILDCARD_VALUE));
	}
}
