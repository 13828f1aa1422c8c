/*
 * Adds the colorizer driver to OpenComputers when the colorizer item exists, and sets the
 * upgrade-shown flag.
 */
package dallelin.terraqueous.modintegration.opencomputers;

import li.cil.oc.api.Driver;

import dallelin.terraqueous.Values;

public class OpenComputer_Active
{
	public static void init()
	{
		if (Driver.class != null && Values.itemColorizer != null)
		{
			Driver.add(new DriverColorizer());
			
			Values.showRobotColorizerUpgrade = true;
		}
	}
}
