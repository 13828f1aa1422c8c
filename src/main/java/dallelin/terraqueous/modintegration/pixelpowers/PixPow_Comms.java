/*
 * Sends one inter-mod message to the pixelpowers mod for each food variant of the multi-food item,
 * and only when that item is an ItemMultiFood. Each message carries the item's registry name, the
 * variant's list index as metadata and five diet flags from its FoodData.
 */
package dallelin.terraqueous.modintegration.pixelpowers;

import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLInterModComms;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.item.ItemMultiFood;
import dallelin.terraqueous.common.misc.FoodData;

public class PixPow_Comms
{
	public static void sendComms()
	{
		if (Values.itemMultiFood instanceof ItemMultiFood)
		{
			ResourceLocation id = Values.itemMultiFood.getRegistryName();
			List<FoodData> foodList = ((ItemMultiFood)Values.itemMultiFood).getFoodData();
			
			// The list index is used directly as the metadata number, so list order decides which
			// metadata each message describes.
			for (int metadata = 0; metadata < foodList.size(); metadata++)
			{
				// getDietInfo must return at least five entries, or the indexing on the next line
				// throws ArrayIndexOutOfBoundsException.
				boolean[] diet = foodList.get(metadata).getDietInfo();
				String data = String.format("%s,%d,?%b,%b,%b,%b,%b", id.toString(), metadata, diet[0], diet[1], diet[2], diet[3], diet[4]);
				FMLInterModComms.sendMessage("pixelpowers", "addFoodData", data);
			}
		}
	}
}
