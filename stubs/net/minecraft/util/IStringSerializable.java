// Stand-in for Minecraft's IStringSerializable: only the members this mod calls.
package net.minecraft.util;

public interface IStringSerializable
{
	String func_176610_l();
}
