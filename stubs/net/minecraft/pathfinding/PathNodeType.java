// Stand-in for Minecraft's PathNodeType: only the members this mod calls.
package net.minecraft.pathfinding;

public enum PathNodeType
{
	BLOCKED, OPEN, WALKABLE, DANGER_FIRE, DANGER_CACTUS;
}
