/*
 * Implements a food item whose variants come from the given FoodData list, passing 4, 1F and false
 * to the base. It appears in both the vanilla field_78039_h tab and the mod's own tab.
 */
package dallelin.terraqueous.common.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;

import dallelin.terraqueous.Values;
import dallelin.terraqueous.common.misc.FoodData;

public class ItemMultiFood extends ItemMultiFoodBase
{
	public ItemMultiFood(List<FoodData> foodList)
	{
		super(4, 1F, false, foodList, "ItemMultiFood", Values.nameMapper);
		func_77627_a(true);
		func_77637_a(Values.tabTerraqueous);
	}

	@Override
    public CreativeTabs[] getCreativeTabs() 
    {
        return new CreativeTabs[] {CreativeTabs.field_78039_h, Values.tabTerraqueous};
    }
}
