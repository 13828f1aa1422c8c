// Stand-in for Industrial Foregoing's API: an ore the laser drill mines with a lens of a metadata, by weight; the entries are kept here.
package com.buuz135.industrial.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class LaserDrillEntry
{
	public static final List<LaserDrillEntry> LASER_DRILL_ENTRIES = new ArrayList<LaserDrillEntry>();

	private final int laserMeta;
	private final ItemStack stack;
	private final int weight;

	public LaserDrillEntry(int laserMeta, ItemStack stack, int weight)
	{
		this.laserMeta = laserMeta;
		this.stack = stack;
		this.weight = weight;
	}

	public int getLaserMeta() { return laserMeta; }

	public ItemStack getStack() { return stack; }

	public int getWeight() { return weight; }
}
