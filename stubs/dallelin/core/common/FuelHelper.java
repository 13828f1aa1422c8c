// Replaces part of the maker's core library: fuel values of items that say how many items they smelt.
package dallelin.core.common;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.IFuelHandler;

public class FuelHelper implements IFuelHandler
{
	public static final FuelHelper INSTANCE = new FuelHelper();

	/** A furnace spends this many ticks on each item it smelts. */
	private static final int TICKS_PER_ITEM = 200;

	@Override
	public int getBurnTime(ItemStack fuel)
	{
		if (fuel.func_190926_b() || !(fuel.func_77973_b() instanceof IFuel)) return 0;
		return (int) (((IFuel) fuel.func_77973_b()).getItemsSmeltedPerFuel(fuel) * TICKS_PER_ITEM);
	}

	/** Implemented by items that burn: the number of items one of them smelts, 0 when this stack is no fuel. */
	public static interface IFuel
	{
		float getItemsSmeltedPerFuel(ItemStack stack);
	}
}
