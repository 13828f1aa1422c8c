// Stand-in for Minecraft's GameRules: the rules as named strings, with the vanilla defaults of the ones the mod reads.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
	private final Map<String, String> rules = new HashMap<String, String>();

	public GameRules()
	{
		rules.put("doFireTick", "true");
		rules.put("mobGriefing", "true");
		rules.put("doEntityDrops", "true");
		rules.put("doTileDrops", "true");
	}

	public void func_82764_b(String name, String value) { rules.put(name, value); }

	/**
	 * Unseeded rules read false in this stub; Minecraft defaults many, such as doDaylightCycle, to
	 * true.
	 */
	public boolean func_82766_b(String name) { return Boolean.parseBoolean(rules.get(name)); }
}
