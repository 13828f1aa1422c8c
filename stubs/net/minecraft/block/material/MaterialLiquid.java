// Stand-in for Minecraft's MaterialLiquid: only the members this mod calls.
package net.minecraft.block.material;

public class MaterialLiquid extends Material
{
	public MaterialLiquid(MapColor color)
	{
		super(color);
		nonSolid();
		replaceable();
		liquid();
	}
}
