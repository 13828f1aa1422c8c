package dallelin.terraqueous.modintegration.bc;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.worldgen.GenTrees;

/**
 * Tells BuildCraft transport which of these blocks may or may not be used as facades.
 */
public class BC_Comms
{
	public static void sendComms()
	{
		// Each block field is null when that block is absent, so the checks skip it. 32767 is
		// Forge's wildcard metadata, so the blacklist covers every variant.
		if (Values.blockClouds != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockClouds, 1, 32767));
		if (Values.blockCloudFancy != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockCloudFancy, 1, 32767));
		if (Values.blockCrafting != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockCrafting, 1, 32767));
		if (Values.blockDoodad != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockDoodad, 1, 32767));
		// Every variant is blacklisted first, and then the grooves, metadata 9 and 10, are offered
		// explicitly through add-facade.
		if (Values.blockEarthOre != null)
		{
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockEarthOre, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockEarthOre, 1, 9));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockEarthOre, 1, 10));
		}
		if (Values.blockFlowerCluster != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerCluster, 1, 32767));
		if (Values.blockFlowerPot != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerPot, 1, 32767));
		if (Values.blockFlowerSingle != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockFlowerSingle, 1, 32767));
		if (Values.blockHay != null)
		{
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockHay, 1, 32767));
			// Same pattern as above: only metadata 0 is offered back after the wildcard blacklist.
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockHay, 1, 0));
		}
		if (Values.blockPlants != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockPlants, 1, 32767));
		if (Values.blockTallGrass != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTallGrass, 1, 32767));
		
		// These fields are not null-checked. GenTrees.treesActive must only be true once every
		// tree block below is set.
		if (GenTrees.treesActive)
		{
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage1, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage2, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage3, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliage4, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTreeFoliageCB, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockSapling, 1, 32767));
			// Planks and both trunk blocks are offered with wildcard metadata, so all of their
			// variants qualify.
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockPlanks, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockTreeTrunk1, 1, 32767));
			FMLInterModComms.sendMessage("buildcraft|transport", "add-facade", new ItemStack(Values.blockTreeTrunk2, 1, 32767));
		}
		
		if (Values.blockTypeCloud != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTypeCloud, 1, 32767));
		if (Values.blockTypeEarth != null) FMLInterModComms.sendMessage("buildcraft|transport", "blacklist-facade", new ItemStack(Values.blockTypeEarth, 1, 32767));
	}
}
