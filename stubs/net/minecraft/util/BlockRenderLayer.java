// Stand-in for Minecraft's BlockRenderLayer: only the members this mod calls.
package net.minecraft.util;

public enum BlockRenderLayer
{
	SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT;
}
