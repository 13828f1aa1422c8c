// Stand-in for Forge's EventPriority: only the members this mod calls.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST, HIGH, NORMAL, LOW, LOWEST;
}
