// Stand-in for Industrial Foregoing's API: adds entries to the machines' lists.
package com.buuz135.industrial.api;

import com.buuz135.industrial.api.recipe.BioReactorEntry;
import com.buuz135.industrial.api.recipe.LaserDrillEntry;

public class IndustrialForegoingHelper
{
	public static boolean addLaserDrillEntry(LaserDrillEntry entry) { return LaserDrillEntry.LASER_DRILL_ENTRIES.add(entry); }

	public static boolean addBioReactorEntry(BioReactorEntry entry) { return BioReactorEntry.BIO_REACTOR_ENTRIES.add(entry); }
}
