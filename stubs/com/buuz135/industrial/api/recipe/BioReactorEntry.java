// Stand-in for Industrial Foregoing's API: an item the bioreactor accepts; the accepted ones are kept here.
package com.buuz135.industrial.api.recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BioReactorEntry
{
	public static final List<BioReactorEntry> BIO_REACTOR_ENTRIES = new ArrayList<BioReactorEntry>();

	private final ItemStack stack;

	public BioReactorEntry(ItemStack stack) { this.stack = stack; }

	public ItemStack getStack() { return stack; }
}
