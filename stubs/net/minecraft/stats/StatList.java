// Stand-in for Minecraft's StatList: only the members this mod calls.
package net.minecraft.stats;

public class StatList
{
	public static final StatBase field_188091_Y = new StatBase("stat.enchantItem");
}
