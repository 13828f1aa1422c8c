// Stand-in for OpenComputers' API: the item drivers added by mods, asked for the one that handles a stack.
package li.cil.oc.api;

import java.util.ArrayList;
import java.util.List;

import li.cil.oc.api.driver.DriverItem;

import net.minecraft.item.ItemStack;

public final class Driver
{
	private static final List<DriverItem> items = new ArrayList<DriverItem>();

	public static void add(DriverItem driver) { items.add(driver); }

	/** The first driver that works with the stack, or null. */
	public static DriverItem driverFor(ItemStack stack)
	{
		for (DriverItem driver : items) if (driver.worksWith(stack)) return driver;
		return null;
	}
}
