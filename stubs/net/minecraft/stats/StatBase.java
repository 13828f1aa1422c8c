// Stand-in for Minecraft's StatBase: a statistic a player counts, known by its id.
package net.minecraft.stats;

public class StatBase
{
	public final String field_75975_e;

	public StatBase(String id)
	{
		this.field_75975_e = id;
	}
}
