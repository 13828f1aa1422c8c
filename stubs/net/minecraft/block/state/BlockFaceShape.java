// Stand-in for Minecraft's BlockFaceShape: only the members this mod calls.
package net.minecraft.block.state;

public enum BlockFaceShape
{
	SOLID, BOWL, UNDEFINED;
}
