/*
 * Lets OpenComputers fit the robot colorizer stack into an upgrade slot, creating an
 * EnvironmentColorizer for robot hosts only.
 */
package dallelin.terraqueous.modintegration.opencomputers;

import li.cil.oc.api.network.EnvironmentHost;
import li.cil.oc.api.network.ManagedEnvironment;
import li.cil.oc.api.prefab.DriverItem;
import li.cil.oc.common.tileentity.Robot;

import net.minecraft.item.ItemStack;

import dallelin.terraqueous.Values;

public class DriverColorizer extends DriverItem
{
	public DriverColorizer()
	{
		super(new ItemStack[] { Values.stacks.get("robot_colorizer") });
	}
	
	@Override
	public ManagedEnvironment createEnvironment(ItemStack stack, EnvironmentHost host)
	{
		// Other hosts get null, since EnvironmentColorizer casts its host to Robot.
		return host instanceof Robot ? new EnvironmentColorizer(host) : null;
	}
	
	@Override
	public String slot(ItemStack stack)
	{
		return "upgrade";
	}
}
