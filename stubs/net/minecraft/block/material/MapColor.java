// Stand-in for Minecraft's MapColor: only the members this mod calls.
package net.minecraft.block.material;

public class MapColor
{
	public final int colorValue;

	public MapColor(int colorValue) { this.colorValue = colorValue; }
}
