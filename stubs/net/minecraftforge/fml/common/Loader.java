// Stand-in for FML's Loader: which other mods count as loaded is a launch setting of the stand-in host.
package net.minecraftforge.fml.common;

import java.util.Set;
import java.util.TreeSet;

public class Loader
{
	private static final Set<String> loadedMods = new TreeSet<String>();

	/** Set by the stand-in loader from its launch setting (the system property "standin.mods", comma separated). */
	public static void setLoadedMods(Iterable<String> mods)
	{
		loadedMods.clear();
		for (String mod : mods) if (!mod.trim().isEmpty()) loadedMods.add(mod.trim());
	}

	public static boolean isModLoaded(String modname) { return loadedMods.contains(modname); }
}
