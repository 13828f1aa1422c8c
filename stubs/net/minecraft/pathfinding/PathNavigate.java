// Stand-in for Minecraft's PathNavigate: only the members this mod calls; the stand-in keeps the target a mob walks to.
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;

public class PathNavigate
{
	private BlockPos target;

	public void func_75499_g() { this.target = null; }
}
