// Stand-in for OpenComputers' API: a driver for items installed in a host.
package li.cil.oc.api.driver;

import li.cil.oc.api.network.EnvironmentHost;
import li.cil.oc.api.network.ManagedEnvironment;

import net.minecraft.item.ItemStack;

public interface DriverItem
{
	boolean worksWith(ItemStack stack);

	ManagedEnvironment createEnvironment(ItemStack stack, EnvironmentHost host);

	String slot(ItemStack stack);
}
