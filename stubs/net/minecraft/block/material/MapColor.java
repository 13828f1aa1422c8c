// Stand-in for Minecraft's MapColor: only the members this mod calls.
package net.minecraft.block.material;

public class MapColor
{
	public final int field_76291_p;

	public MapColor(int colorValue) { this.field_76291_p = colorValue; }
}
